// Stand-in for a minified AndroidX activity class (off the job path).
package androidx.activity;

public class k_2 {
    public Runnable b;
}
