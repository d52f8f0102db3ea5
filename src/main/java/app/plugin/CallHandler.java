/*
 * A single-method callback; every reply goes through the given result sink.
 */
package app.plugin;

import app.common.ValuePair;
import app.platformview.MethodResultSink;

/** Handles a method call: the method name first, the arguments second. */
public interface CallHandler {
    void onMethodCall(ValuePair call, MethodResultSink result);
}
