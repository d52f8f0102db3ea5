/*
 * Routes each call by the kind the handler was built with. Kind 20 sets the pointer icon from the
 * call's "kind" argument and answers true. Kind 24 passes the spell-check call to the handler that
 * the channel holds in target. The kind and the method name must both match, so kind 20 receiving
 * the spell-check call still answers notImplemented.
 */
package app.callbacks;

import app.camera.MethodCallHandler;
import app.channel.ChannelHandler;
import app.message.MethodCall;
import app.platformview.MethodResultSink;
import java.util.Map;

/** The method handler of a ChannelHandler's channel: kind 20 mouse cursor, kind 24 spell check. */
public final class Callback implements MethodCallHandler {
    public final ChannelHandler channel;
    public final int kind;

    public Callback(ChannelHandler channel, int kind) {
        this.channel = channel;
        this.kind = kind;
    }

    @Override
    public void onMethodCall(MethodCall methodCall, MethodResultSink result) {
        if (kind == 20 && "activateSystemCursor".equals(methodCall.target)) {
            channel.setPointerIcon((String) ((Map) methodCall.payload).get("kind"));
            result.success(true);
        } else if (kind == 24 && "SpellCheck.initiateSpellCheck".equals(methodCall.target)) {
            // The spell-check handler that the channel holds answers the call.
            ((MethodCallHandler) channel.target).onMethodCall(methodCall, result);
        } else {
            result.notImplemented();
        }
    }
}
