/*
 * HashMap of options with named insert methods. Both insert and insertWithPriority replace
 * whatever value the key already had, and the level is not stored.
 */
package core;

import java.util.HashMap;

/** A mutable bundle of options. */
public final class MutableOptions extends HashMap<Object, Object> {
    public static MutableOptions create() {
        return new MutableOptions();
    }

    public void insert(Object key, Object value) {
        put(key, value);
    }

    /** One level is in use, so the value simply takes its place. */
    public void insertWithPriority(Object key, OptionLevel level, Object value) {
        put(key, value);
    }
}
