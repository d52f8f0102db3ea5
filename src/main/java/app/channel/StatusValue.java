/*
 * Aliases UNSET as the value that means no status was recorded.
 */
package app.channel;

/** The status values are the consent sources; one never set is UNSET. */
public final class StatusValue {
    private StatusValue() {}

    public static final ConsentSource UNINITIALIZED = ConsentSource.UNSET;
}
