/*
 * A call is answered by a value, an error, or not-implemented.
 */
package app.platformview;

/** The reply sink of a method call. */
public interface MethodResultSink {
    void success(Object result);

    void error(String code, String message, Object details);

    void notImplemented();
}
