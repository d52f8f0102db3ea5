/*
 * Scans the sources in declaration order and returns the first whose initial equals code. For
 * example, 'A' gives API, while 'X' or a lowercase 'a' gives UNSET.
 */
package app.channel;

/** Reads one status char of the consent string back. */
public final class StatusCodes {
    private StatusCodes() {}

    /** The source whose status char is code; UNSET for any other char. */
    public static ConsentSource fromCode(char code) {
        for (ConsentSource source : ConsentSource.values()) {
            if (source.toStatusChar() == code) {
                return source;
            }
        }
        return ConsentSource.UNSET;
    }
}
