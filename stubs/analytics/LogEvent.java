// Stand-in for the analytics SDK's log event (off the job path).
package analytics;

public class LogEvent {
    public int type;
    public long timestamp;
    public String body;
}
