// Stand-in for a minified AndroidX activity class (off the job path).
package androidx.activity;

public class l_2 {
    public void invalidateOptionsMenu() {
    }
}
