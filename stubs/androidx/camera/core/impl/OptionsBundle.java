// Stand-in for CameraX's OptionsBundle: a Config that stores its options in a map.
package androidx.camera.core.impl;

import java.util.HashMap;

public class OptionsBundle implements Config {
    final HashMap<Option<?>, Object> options;

    OptionsBundle(HashMap<Option<?>, Object> options) {
        this.options = options;
    }

    /** A copy of the bundle's current options. */
    public static OptionsBundle from(OptionsBundle bundle) {
        return new OptionsBundle(new HashMap<>(bundle.options));
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T retrieveOption(Option<T> option, T valueIfMissing) {
        return options.containsKey(option) ? (T) options.get(option) : valueIfMissing;
    }
}
