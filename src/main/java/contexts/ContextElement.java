/*
 * An element is a one-element context: fold applies the operation once to the initial value and
 * this element, and minusKey delegates to ContextElementsKt.
 */
package contexts;

import functions.FoldOperation;
import webview.pigeon.ContextElementsKt;

/** A context element, which is also the context holding only itself. */
public interface ContextElement extends ExecutionContext {
    ContextKey getKey();

    default Object fold(Object initial, FoldOperation operation) {
        return operation.invoke(initial, this);
    }

    default ExecutionContext minusKey(ContextKey key) {
        return ContextElementsKt.minusKey(this, key);
    }
}
