/*
 * Builds its future in the constructor through CallbackToFutureAdapter, using a TypedHolder over
 * this object as the resolver. The no-argument constructor uses kind 14, and subclasses pass their
 * own kind.
 */
package app.futures;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import app.bridge.TypedHolder;
import java.util.concurrent.Future;

/** A future completed once through its completer, which the TypedHolder resolver attaches (kind 14). */
public class ChainedFuture {
    public CallbackToFutureAdapter.Completer<Object> completer;
    public final Future<Object> future;

    public ChainedFuture() {
        this(14);
    }

    ChainedFuture(int kind) {
        future = CallbackToFutureAdapter.getFuture(new TypedHolder(this, kind));
    }
}
