/*
 * Static pass-throughs to android.util.Log at debug, warning and error level. Tag and message
 * reach Log unchanged, and Log appends the throwable's stack trace.
 */
package webview.pigeon;

import android.util.Log;

/** Logs through android.util.Log with the given tag. */
public final class AppLog {
    private AppLog() {}

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void warn(String tag, String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }

    public static void error(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
