/*
 * CompletableFuture whose fail delegates to completeExceptionally; any completion after the first
 * has no effect.
 */
package futures;

import java.util.concurrent.CompletableFuture;

/** A future completed once: complete(value) or fail(error). */
public final class ResultCompleter extends CompletableFuture<Object> {
    public void fail(Throwable error) {
        completeExceptionally(error);
    }
}
