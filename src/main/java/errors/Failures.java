/*
 * Builds the UnsupportedOperationException for a value that cannot be encoded. A null value gives
 * the message "Cannot encode null".
 */
package errors;

/** Failures built from a value. */
public final class Failures {
    /** The failure for a value that cannot be encoded; the message names its type. */
    public static RuntimeException forObject(Object value) {
        return new UnsupportedOperationException("Cannot encode " + (value == null ? null : value.getClass().getName()));
    }
}
