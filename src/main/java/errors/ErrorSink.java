/*
 * Logs at error level under the PigeonError tag, formatted as "code: message details".
 */
package errors;

import android.util.Log;

/** Reports a failed pigeon call that has no caller to tell. */
public final class ErrorSink {
    public static void report(String code, String message, String details) {
        Log.e("PigeonError", code + ": " + message + " " + details);
    }
}
