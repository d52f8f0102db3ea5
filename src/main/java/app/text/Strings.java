/*
 * Plain concatenation, so ("v", 3, "x") gives "v3x".
 */
package app.text;

public final class Strings {
    private Strings() {}

    /** The three parts joined. */
    public static String format(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }
}
