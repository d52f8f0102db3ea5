/*
 * A single-method callback that is handed each reported error.
 */
package app.diagnostics;

public interface ErrorListener {
    void onError(Throwable error);
}
