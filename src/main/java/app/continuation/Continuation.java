/*
 * Wraps a Kotlin continuation so Java code can resume it. resumeWith passes its object straight
 * through, while resumeWithNull discards its argument and always resumes with null.
 */
package app.continuation;

/** Resumes a suspended coroutine with an outcome. */
public final class Continuation {
    private final kotlin.coroutines.Continuation<Object> coroutine;

    public Continuation(kotlin.coroutines.Continuation<Object> coroutine) {
        this.coroutine = coroutine;
    }

    /** result: a value, or a failure from ResultFactory. */
    public void resumeWith(Object result) {
        coroutine.resumeWith(result);
    }

    public void resumeWithNull(Object ignored) {
        coroutine.resumeWith(null);
    }
}
