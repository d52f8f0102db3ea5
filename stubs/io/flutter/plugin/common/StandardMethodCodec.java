// Stand-in for the Flutter engine's StandardMethodCodec: calls and envelopes are lists in the standard message codec.
package io.flutter.plugin.common;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class StandardMethodCodec implements MethodCodec {
    public static final StandardMethodCodec INSTANCE = new StandardMethodCodec();

    @Override
    public ByteBuffer encodeMethodCall(String method, Object arguments) {
        return StandardMessageCodec.INSTANCE.encodeMessage(Arrays.asList(method, arguments));
    }

    @Override
    public Object[] decodeMethodCall(ByteBuffer message) {
        return ((List<?>) StandardMessageCodec.INSTANCE.decodeMessage(message)).toArray();
    }

    @Override
    public ByteBuffer encodeSuccessEnvelope(Object result) {
        return StandardMessageCodec.INSTANCE.encodeMessage(Collections.singletonList(result));
    }

    @Override
    public ByteBuffer encodeErrorEnvelope(String code, String message, Object details) {
        return StandardMessageCodec.INSTANCE.encodeMessage(Arrays.asList(code, message, details));
    }

    @Override
    public Object[] decodeEnvelope(ByteBuffer envelope) {
        // Both kinds of envelope come back as arrays here, unlike the engine's codec, which throws
        // a FlutterException for an error envelope.
        return decodeMethodCall(envelope);
    }
}
