/*
 * checkNotNull throws NullPointerException carrying the caller's message when value is null.
 */
package webview.pigeon;

/** Preconditions with a message. */
public final class Guards {
    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }
}
