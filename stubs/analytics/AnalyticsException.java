// Stand-in for the analytics service client's failure.
package analytics;

public class AnalyticsException extends RuntimeException {
}
