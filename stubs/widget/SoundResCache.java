// Stand-in for a minified toolbar touch-area holder (off the job path).
package widget;

public class SoundResCache {
    public Object view;
    public Object pendingActions;
}
