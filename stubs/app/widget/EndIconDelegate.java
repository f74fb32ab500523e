// Stand-in for Material's text field end icon delegate merged into the app (off the job path).
package app.widget;

public class EndIconDelegate {
    public void refresh(boolean force) {
    }
}
