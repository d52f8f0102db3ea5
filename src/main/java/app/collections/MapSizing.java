/*
 * Sizes hash maps. For example, 12 entries give 12/0.75+1 = 17. Below 3 it adds one, and from 2^30
 * upward it returns Integer.MAX_VALUE.
 */
package app.collections;

public final class MapSizing {
    private MapSizing() {}

    /** A hash capacity that holds expectedSize entries at the default load factor without rehashing. */
    public static int capacityFor(int expectedSize) {
        return expectedSize < 3 ? expectedSize + 1 : expectedSize < 1 << 30 ? (int) (expectedSize / 0.75f + 1) : Integer.MAX_VALUE;
    }
}
