// Stand-in for the device maker's window manager (fold state): isFolded() answers the last fold
// state it was told through notifyFoldStateChanged (unfolded until then).
package com.samsung.android.view;

import android.os.Handler;

import java.util.ArrayList;

public class SemWindowManager {
    private static final SemWindowManager INSTANCE = new SemWindowManager();
    private final ArrayList<FoldStateListener> listeners = new ArrayList<>();
    private boolean folded;

    public static SemWindowManager getInstance() {
        return INSTANCE;
    }

    /** Called by reflection from the alert screen; the host keeps no continuity mode. */
    public void setAppContinuityMode(String packageName, int userId, boolean enabled) {
    }

    public boolean isFolded() {
        return folded;
    }

    public void registerFoldStateListener(FoldStateListener listener, Handler handler) {
        listeners.add(listener);
    }

    public void unregisterFoldStateListener(FoldStateListener listener) {
        listeners.remove(listener);
    }

    /** Tells every registered listener that the device was folded (true) or unfolded (false). */
    public void notifyFoldStateChanged(boolean folded) {
        this.folded = folded;
        for (FoldStateListener listener : new ArrayList<>(listeners)) {
            listener.onFoldStateChanged(folded);
        }
    }

    public interface FoldStateListener {
        void onFoldStateChanged(boolean folded);
    }
}
