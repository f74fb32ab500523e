// Stand-in for ComponentActivity's package-private ReportFullyDrawnExecutorApi16Impl, whose execute()
// posts a runnable that runs mRunnable once (off the job path).
package androidx.activity;

public class ReportFullyDrawnExecutorApi16Impl {
    public Runnable mRunnable;
}
