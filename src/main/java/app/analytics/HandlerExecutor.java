/*
 * Adapts an Android Handler to Executor: each runnable is posted to the handler's thread, so
 * handler must be set before execute.
 */
package app.analytics;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class HandlerExecutor implements Executor {

    public Handler handler;

    @Override
    public final void execute(Runnable runnable) {
        handler.post(runnable);
    }
}
