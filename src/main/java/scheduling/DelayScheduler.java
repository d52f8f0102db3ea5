/*
 * Wraps each task in a FutureTask and posts it to a main-looper Handler after the delay converted
 * to milliseconds. The caller cancels through the returned Future.
 */
package scheduling;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/** Runs tasks after a delay on the main looper; a cancelled task does not run. */
public final class DelayScheduler {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public Future<?> schedule(Runnable task, long delay, TimeUnit unit) {
        // FutureTask.run does nothing once cancelled, so a cancelled task is skipped even though
        // its post stays queued.
        FutureTask<?> future = new FutureTask<>(task, null);
        handler.postDelayed(future, unit.toMillis(delay));
        return future;
    }
}
