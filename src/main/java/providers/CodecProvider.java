/*
 * Extends Flutter's StandardMessageCodec so that a value outside the basic types becomes tag byte
 * 128 followed by its identifier from the InstanceRegistry. Reading tag 128 looks that identifier
 * up again. getCodec returns this object, so the provider and the codec are one instance.
 */
package providers;

import io.flutter.plugin.common.MessageCodec;
import io.flutter.plugin.common.StandardMessageCodec;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.Map;
import webviewclient.InstanceRegistry;

/**
 * The pigeon codec: a native object that the standard codec does not carry travels as its identifier in
 * the instance manager (tag 128), and an identifier read back gives the instance.
 */
public class CodecProvider extends StandardMessageCodec {
    public final InstanceRegistry instances;

    public CodecProvider(InstanceRegistry instances) {
        this.instances = instances;
    }

    public MessageCodec getCodec() {
        return this;
    }

    @Override
    protected void writeValue(ByteArrayOutputStream out, Object value) {
        // These types use the standard encoding unchanged. Anything else, for example a
        // ChromeClient, is written as 128 and then its identifier, using the standard encoding for
        // the number.
        if (value == null || value instanceof Boolean || value instanceof Number || value instanceof String
                || value instanceof byte[] || value instanceof List || value instanceof Map) {
            super.writeValue(out, value);
        } else {
            out.write(128);
            super.writeValue(out, instances.identifierFor(value));
        }
    }

    @Override
    protected Object readValueOfType(int type, ByteBuffer buffer) {
        // After tag 128, the next value is read with the standard reader and cast to Long before
        // the lookup. Every other tag falls through to the standard decoding.
        return type == 128 ? instances.getInstance((Long) readValue(buffer)) : super.readValueOfType(type, buffer);
    }
}
