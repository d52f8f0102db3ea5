/*
 * complete ignores kind and the value. Only a three-element outcome is acted on: it is logged as a
 * warning with code and message, and the details are dropped.
 */
package reply;

import android.util.Log;

/** Completion of a pigeon call, selected by kind: kind 9 drops the call's value and logs its error. */
public final class CompletionCallback {
    public final int kind;

    public CompletionCallback(int kind) {
        this.kind = kind;
    }

    /** One element: the call's value; three: the error's code, message and details. */
    public void complete(Object... outcome) {
        // Any other length, such as a single value, does nothing.
        if (outcome.length == 3) {
            Log.w("CompletionCallback", outcome[0] + ": " + outcome[1]);
        }
    }
}
