/*
 * Runs tasks one at a time on a single daemon thread. The thread factory records the thread it
 * creates, and checkOnWorkerThread compares the current thread against it by identity. Before the
 * first task no thread exists, so the check throws.
 */
package app.channel;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The measurement worker: runs tasks in order on its own thread. */
public final class Worker implements Executor {
    private volatile Thread thread;
    private final ExecutorService executor = Executors.newSingleThreadExecutor(task -> {
        Thread t = new Thread(task, "measurement-worker");
        t.setDaemon(true);
        return thread = t;
    });

    @Override
    public void execute(Runnable task) {
        executor.execute(task);
    }

    public void checkOnWorkerThread() {
        if (Thread.currentThread() != thread) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }
}
