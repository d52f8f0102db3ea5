/*
 * Receives decoded method calls and answers each one through the result sink that comes with it.
 */
package app.camera;

import app.message.MethodCall;
import app.platformview.MethodResultSink;

/** Handles a method call: the method name in target, the arguments in payload. */
public interface MethodCallHandler {
    void onMethodCall(MethodCall methodCall, MethodResultSink result);
}
