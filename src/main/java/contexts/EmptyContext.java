/*
 * Folding returns the initial value unchanged, and removing any key returns the same shared
 * instance.
 */
package contexts;

import functions.FoldOperation;

/** The context with no elements. */
public final class EmptyContext implements ExecutionContext {
    public static final EmptyContext INSTANCE = new EmptyContext();

    public Object fold(Object initial, FoldOperation operation) {
        return initial;
    }

    public ExecutionContext minusKey(ContextKey key) {
        return this;
    }
}
