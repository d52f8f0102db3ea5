// Stand-in for the Flutter engine's MethodCodec; a call decodes to {method, arguments}, an envelope to {result}
// or {code, message, details}.
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

public interface MethodCodec {
    ByteBuffer encodeMethodCall(String method, Object arguments);

    Object[] decodeMethodCall(ByteBuffer message);

    ByteBuffer encodeSuccessEnvelope(Object result);

    ByteBuffer encodeErrorEnvelope(String code, String message, Object details);

    Object[] decodeEnvelope(ByteBuffer envelope);
}
