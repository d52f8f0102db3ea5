/*
 * areEqual treats two nulls as equal and otherwise defers to first.equals. checkNotNull throws
 * NullPointerException naming the parameter.
 */
package util;

/** Kotlin-style equality and null checks. */
public final class Checks {
    private Checks() {}

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static void checkNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
    }
}
