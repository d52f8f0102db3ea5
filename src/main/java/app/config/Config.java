/*
 * Ignores the app id and answers every getLong with the flag's defaultValue.
 */
package app.config;

import app.channel.MeasurementFlags;

/** The measurement configuration: every app id gets each flag's default. */
public final class Config {
    public long getLong(String appId, MeasurementFlags.Flag flag) {
        return flag.defaultValue;
    }
}
