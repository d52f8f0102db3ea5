/*
 * Keeps string keys and values in a map and rejects a null key before storing anything. Putting a
 * key that is already present overwrites its value.
 */
package app.channel;

import java.util.HashMap;

/** The crash reporter's custom keys. */
public final class KeyValueStore {
    public final HashMap<String, String> entries = new HashMap<>();

    public void put(String key, String value) {
        if (key == null) {
            throw new IllegalArgumentException("Custom attribute key must not be null.");
        }
        entries.put(key, value);
    }
}
