// Stand-in for the analytics SDK's log sender that sends one event (off the job path).
package analytics;

public class EventLogSender extends LogSender {
    public void send(String tid, Object eventType, long timestamp, Object body) {
    }
}
