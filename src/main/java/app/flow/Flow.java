/*
 * A Java-facing flow whose collect takes an explicit continuation frame.
 */
package app.flow;

import app.coroutines.SuspendFrame;

/** A flow collected from Java: collect returns when done, or the suspension marker. */
public interface Flow {
    Object collect(Collector collector, SuspendFrame frame);
}
