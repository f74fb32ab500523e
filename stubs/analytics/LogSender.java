// Stand-in for the analytics SDK's log sender base type (off the job path).
package analytics;

public class LogSender {
}
