// Stand-in for a minified AndroidX emoji2 class (off the job path).
package androidx.emoji2.text;

public class k_2 implements Runnable {
    public k_2(Object loader, Object callback, Object executor, int kind) {
    }

    @Override
    public void run() {
    }
}
