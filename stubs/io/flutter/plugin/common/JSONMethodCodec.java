// Stand-in for the Flutter engine's JSONMethodCodec: a call is {"method", "args"}, an envelope a JSON array.
package io.flutter.plugin.common;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import org.json.JSONArray;
import org.json.JSONObject;

public final class JSONMethodCodec implements MethodCodec {
    public static final JSONMethodCodec INSTANCE = new JSONMethodCodec();

    @Override
    public ByteBuffer encodeMethodCall(String method, Object arguments) {
        HashMap<String, Object> call = new HashMap<>();
        call.put("method", method);
        call.put("args", arguments);
        return JSONMessageCodec.INSTANCE.encodeMessage(call);
    }

    @Override
    public Object[] decodeMethodCall(ByteBuffer message) {
        JSONObject call = (JSONObject) JSONMessageCodec.INSTANCE.decodeMessage(message);
        return new Object[] {call.opt("method"), unwrap(call.opt("args"))};
    }

    @Override
    public ByteBuffer encodeSuccessEnvelope(Object result) {
        return JSONMessageCodec.INSTANCE.encodeMessage(Collections.singletonList(result));
    }

    @Override
    public ByteBuffer encodeErrorEnvelope(String code, String message, Object details) {
        return JSONMessageCodec.INSTANCE.encodeMessage(Arrays.asList(code, message, details));
    }

    @Override
    public Object[] decodeEnvelope(ByteBuffer envelope) {
        // Returns the array as is, unlike the engine's codec, which returns the result of a
        // one-element envelope and throws a FlutterException for a three-element one.
        JSONArray array = (JSONArray) JSONMessageCodec.INSTANCE.decodeMessage(envelope);
        Object[] values = new Object[array.length()];
        for (int i = 0; i < values.length; i++) {
            values[i] = unwrap(array.opt(i));
        }
        return values;
    }

    private static Object unwrap(Object value) {
        return value == JSONObject.NULL ? null : value;
    }
}
