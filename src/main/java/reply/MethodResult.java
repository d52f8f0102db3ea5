/*
 * MethodResultSink for one named Dart method call. success does nothing, while error and
 * notImplemented log at error level under the MethodResult tag, prefixed with methodName. The
 * error's details object is not included in the log.
 */
package reply;

import android.util.Log;
import app.platformview.MethodResultSink;

/** The result of a method invoked on the Dart side: errors and missing methods are logged with its name. */
public final class MethodResult implements MethodResultSink {
    public final String methodName;

    public MethodResult(String methodName) {
        this.methodName = methodName;
    }

    @Override
    public void success(Object result) {
        // Nothing to report.
    }

    @Override
    public void error(String code, String message, Object details) {
        Log.e("MethodResult", methodName + " failed: " + code + " " + message);
    }

    @Override
    public void notImplemented() {
        Log.e("MethodResult", methodName + " is not implemented");
    }
}
