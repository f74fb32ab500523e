// Stand-in for a minified touch-area holder: an anchor view and the queued actions that add touch
// delegates to it (off the job path).
package touch;

public class TouchAreaHolder {
    public Object view;
    public Object pendingActions;
}
