// Stand-in for Material's side sheet settle runnable merged into the app (off the job path).
package app.task;

public class SettleRunnable {
    public boolean isPosted;
    public Object behavior;
    public int targetState;

    public void settleTo(int state) {
    }
}
