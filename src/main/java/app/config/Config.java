package app.config;

import app.channel.MeasurementFlags;
import java.util.HashMap;

/** The measurement configuration: the flag values set for the app, else each flag's default. */
public final class Config {
    public final HashMap<MeasurementFlags.Flag, Long> values = new HashMap<>();

    /** One set of values serves every app id. */
    public long getLong(String appId, MeasurementFlags.Flag flag) {
        return values.getOrDefault(flag, flag.defaultValue);
    }
}
