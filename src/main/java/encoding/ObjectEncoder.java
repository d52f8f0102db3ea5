/*
 * Single-method callback that writes value into a caller-supplied context object.
 */
package encoding;

/** Encodes a value into a context. */
public interface ObjectEncoder {
    void encode(Object value, Object context);
}
