/*
 * Consent origins, each encoded as one distinct letter so that StatusCodes can map the letter
 * back.
 */
package app.channel;

/** Where a consent setting came from. */
public enum ConsentSource {
    UNSET,
    TCF,
    API,
    MANIFEST,
    INITIALIZATION;

    /** The source's initial: U, T, A, M or I. */
    public char toStatusChar() {
        return name().charAt(0);
    }
}
