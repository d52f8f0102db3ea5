package contexts;

import functions.FoldOperation;

/** An execution context: a set of elements, at most one per key. */
public interface ExecutionContext {
    /** Folds the elements into initial, left to right. */
    Object fold(Object initial, FoldOperation operation);

    /** This context without the element of key. */
    ExecutionContext minusKey(ContextKey key);
}
