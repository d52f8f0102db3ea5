/*
 * A StandardMessageCodec subclass that adds only a stored integer kind; it overrides nothing, so
 * encoding is the standard codec's.
 */
package codecs;

import io.flutter.plugin.common.StandardMessageCodec;

/** The default pigeon codec (the standard one), used when no registrar codec is at hand; selected by kind. */
public final class FallbackCodec extends StandardMessageCodec {
    public final int kind;

    public FallbackCodec(int kind) {
        this.kind = kind;
    }
}
