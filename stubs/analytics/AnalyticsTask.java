// Stand-in for the analytics SDK's task type, which TaskWrapper implements (off the job path).
package analytics;

public interface AnalyticsTask extends Runnable {
    int onFinish();
}
