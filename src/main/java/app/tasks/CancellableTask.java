/*
 * A Task outcome that also records a cancelled flag, fixed at construction.
 */
package app.tasks;

/** A task that may have been cancelled instead. */
public final class CancellableTask extends Task {
    public final boolean cancelled;

    public CancellableTask(Object result, Exception exception, boolean cancelled) {
        super(result, exception);
        this.cancelled = cancelled;
    }
}
