// Stand-in for the task that EmojiCompatInitializer's background loader runs on its executor to load the metadata (off the job path).
package androidx.emoji2.text;

public class BackgroundLoadRunnable implements Runnable {
    public BackgroundLoadRunnable(Object loader, Object callback, Object executor, int kind) {
    }

    @Override
    public void run() {
    }
}
