/*
 * Gives a single context element the behaviour of a one-entry context keyed by its own key.
 * getElement returns the element only when the keys are equal, and null otherwise. minusKey yields
 * the empty context on a match and the element unchanged otherwise. plus returns the element alone
 * when added to the empty context; otherwise it folds the element into the given context with
 * FoldOperation(6).
 */
package webview.pigeon;

import checks.Checks;
import contexts.ContextElement;
import contexts.ContextKey;
import contexts.EmptyContext;
import contexts.ExecutionContext;
import functions.FoldOperation;

public abstract class ContextElementsKt {
    public static ContextElement getElement(ContextElement element, ContextKey key) {
        Checks.checkNotNullParameter(key, "key");
        if (Checks.areEqual(element.getKey(), key)) {
            return element;
        }
        return null;
    }

    public static ExecutionContext minusKey(ContextElement element, ContextKey key) {
        Checks.checkNotNullParameter(key, "key");
        return Checks.areEqual(element.getKey(), key) ? EmptyContext.INSTANCE : element;
    }

    public static ExecutionContext plus(ContextElement element, ExecutionContext context) {
        Checks.checkNotNullParameter(context, "context");
        if (context == EmptyContext.INSTANCE) {
            return element;
        }
        return (ExecutionContext) context.fold(element, new FoldOperation(6));
    }
}
