/*
 * One link of a context chain: fold visits left first and then element, and minusKey returns left
 * when element holds the key; otherwise it rebuilds only as far as left changed.
 */
package contexts;

import functions.FoldOperation;

/** The context of left plus element, whose key left does not hold. */
public final class CombinedContext implements ExecutionContext {
    public final ExecutionContext left;
    public final ContextElement element;

    public CombinedContext(ExecutionContext left, ContextElement element) {
        this.left = left;
        this.element = element;
    }

    public Object fold(Object initial, FoldOperation operation) {
        return operation.invoke(left.fold(initial, operation), element);
    }

    public ExecutionContext minusKey(ContextKey key) {
        if (element.getKey().equals(key)) {
            return left;
        }
        ExecutionContext newLeft = left.minusKey(key);
        // Keeps this when left came back as the same object; when left became
        // EmptyContext.INSTANCE, the element alone is returned; otherwise a new link is built.
        return newLeft == left ? this : newLeft == EmptyContext.INSTANCE ? element : new CombinedContext(newLeft, element);
    }
}
