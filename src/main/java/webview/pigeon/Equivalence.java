/*
 * Uses Objects.equals, so two nulls are equal and a null never equals a non-null.
 */
package webview.pigeon;

import java.util.Objects;

/** Null-safe equality of elements. */
public final class Equivalence {
    public static boolean equal(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
