// Stand-in for the device maker's status bar manager; keeps every disable() flag value it is given.
package android.app;

import java.util.ArrayList;

public class SemStatusBarManager {
    public final ArrayList<Integer> disableCalls = new ArrayList<>();

    public void disable(int what) {
        disableCalls.add(what);
    }
}
