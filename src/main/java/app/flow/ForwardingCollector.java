/*
 * Passes every emitted value, together with the caller's frame, straight to downstream and returns
 * downstream's result unchanged. A suspension marker returned from downstream therefore reaches
 * the caller.
 */
package app.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/** Hands each value of an upstream flow to the downstream collector. */
public final class ForwardingCollector implements FlowCollector<Object> {
    public final FlowCollector<Object> downstream;
    public final int kind;

    public ForwardingCollector(FlowCollector<Object> downstream, int kind) {
        this.downstream = downstream;
        this.kind = kind;
    }

    @Override
    public Object emit(Object value, Continuation<? super Unit> frame) {
        return downstream.emit(value, frame);
    }
}
