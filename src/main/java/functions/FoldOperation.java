/*
 * invoke ignores kind and always performs the same step. It removes the element's key from the
 * accumulated context, then returns the remainder combined with the element.
 */
package functions;

import contexts.CombinedContext;
import contexts.ContextElement;
import contexts.EmptyContext;
import contexts.ExecutionContext;

/** A fold step, selected by kind. Kind 6 (the only one used): adds an element to a context, replacing one of its key. */
public final class FoldOperation {
    public final int kind;

    public FoldOperation(int kind) {
        this.kind = kind;
    }

    public Object invoke(Object accumulated, Object element) {
        ContextElement added = (ContextElement) element;
        ExecutionContext rest = ((ExecutionContext) accumulated).minusKey(added.getKey());
        // Comparing with the EmptyContext singleton avoids wrapping an empty remainder. For
        // example, folding A into a context holding only A's key returns A itself.
        return rest == EmptyContext.INSTANCE ? added : new CombinedContext(rest, added);
    }
}
