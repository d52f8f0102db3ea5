/*
 * A HashMap from cursor name strings to integer types, presized by the caller.
 */
package app.platform;

import java.util.HashMap;

/** System cursor names to pointer-icon types. */
public final class CursorMap extends HashMap<String, Integer> {
    public CursorMap(int initialCapacity) {
        super(initialCapacity);
    }
}
