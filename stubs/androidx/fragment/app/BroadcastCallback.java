// Stand-in for a minified AndroidX class whose broadcast receiver calls onBroadcast (off the job path).
package androidx.fragment.app;

public class BroadcastCallback {
    public void onBroadcast() {
    }
}
