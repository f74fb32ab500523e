// Stand-in for emoji2's named background thread factory (ConcurrencyHelpers.createBackgroundPriorityExecutor's lambda, off the job path).
package androidx.emoji2.text;

import java.util.concurrent.ThreadFactory;

public class NamedThreadFactory implements ThreadFactory {
    /**
     * The name is ignored here, unlike emoji2's factory, which gives it to each thread.
     */
    public NamedThreadFactory(String name) {
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable);
    }
}
