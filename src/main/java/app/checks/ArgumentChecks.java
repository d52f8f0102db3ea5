/*
 * Throws a NullPointerException with no message when the value is null.
 */
package app.checks;

public final class ArgumentChecks {
    private ArgumentChecks() {}

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
