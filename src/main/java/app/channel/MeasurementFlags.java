/*
 * Holds flags as static constants whose only value is a default, which Config.getLong returns for
 * any app. eventUrlInterval's default works out to 3,600,000 ms.
 */
package app.channel;

/** The measurement flags, each with its default. */
public final class MeasurementFlags {
    private MeasurementFlags() {}

    /** How long a stored event URL waits before it is due for upload: an hour. */
    public static final Flag eventUrlInterval = new Flag(60 * 60 * 1000L);

    public static final class Flag {
        public final long defaultValue;

        Flag(long defaultValue) {
            this.defaultValue = defaultValue;
        }
    }
}
