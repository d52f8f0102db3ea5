/*
 * Wraps the varargs array via Arrays.asList, giving a fixed-size list; adding or removing elements
 * throws.
 */
package collections;

import java.util.Arrays;
import java.util.List;

/** Builds the argument list of a pigeon message. */
public final class ListUtil {
    public static List<Object> of(Object... items) {
        return Arrays.asList(items);
    }
}
