/*
 * Builds a one-entry map from an annotation class to an instance, such as ProtoField.class to a
 * ProtoFieldImpl. freeze returns a read-only view, so later changes to the underlying map stay
 * visible.
 */
package support;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Maps from an annotation class to its instance. */
public final class AnnotationMaps {
    public static <T> Map<Class<T>, T> of(Class<T> type, T instance) {
        Map<Class<T>, T> map = new HashMap<>();
        map.put(type, instance);
        return map;
    }

    /** An unmodifiable view of map. */
    public static <K, V> Map<K, V> freeze(Map<K, V> map) {
        return Collections.unmodifiableMap(map);
    }
}
