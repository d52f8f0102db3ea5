/*
 * Adapts a Handler to Executor: each command is posted to the handler's queue and runs later on
 * that handler's looper thread.
 */
package concurrent;

import android.os.Handler;
import java.util.concurrent.Executor;

/** Runs each task on its Handler's thread. */
public final class HandlerExecutor implements Executor {
    private final Handler handler;

    public HandlerExecutor(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
