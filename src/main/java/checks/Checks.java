/*
 * A static null check that throws NullPointerException naming the parameter, and a null-tolerant
 * equality through Objects.equals, under which two nulls are equal.
 */
package checks;

import java.util.Objects;

/** Kotlin-style parameter null checks and equality. */
public final class Checks {
    public static void checkNotNullParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
