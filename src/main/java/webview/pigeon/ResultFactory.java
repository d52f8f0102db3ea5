/*
 * Wraps an exception in the failure value Kotlin's Result uses, so a continuation can be resumed
 * with it.
 */
package webview.pigeon;

import kotlin.ResultKt;

/** Builds the outcome that resumes a coroutine with an exception. */
public final class ResultFactory {
    private ResultFactory() {}

    public static Object failure(Exception exception) {
        return ResultKt.createFailure(exception);
    }
}
