/*
 * Immutable outcome holder: the package-private constructor limits subclasses to this package, and
 * the getters return the stored values, either of which may be null.
 */
package app.tasks;

/** The outcome of an asynchronous task: a result or an exception. */
public abstract class Task {
    private final Object result;
    private final Exception exception;

    Task(Object result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public Object getResult() {
        return result;
    }

    public Exception getException() {
        return exception;
    }
}
