/*
 * Snapshots a MutableOptions with Map.copyOf, which throws NullPointerException on a null key or
 * value.
 */
package core;

import java.util.Map;

/** Immutable snapshots of option bundles. */
public final class ImmutableOptions {
    public static Map<Object, Object> from(MutableOptions options) {
        return Map.copyOf(options);
    }
}
