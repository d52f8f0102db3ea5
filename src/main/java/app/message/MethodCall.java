/*
 * Serves three roles: a call record, a reply wrapper, and the mouse-cursor plugin, told apart only
 * by constructor and by which methods callers use. The plugin constructor also stores this object
 * in the channel's target, wiring the channel to it. reply casts target to BinaryReply and payload
 * to MessageCodec, so it needs an object built as a reply wrapper.
 */
package app.message;

import app.channel.ChannelHandler;
import app.view.PointerIconHost;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;
import java.util.HashMap;

/**
 * A method call: the method name in target and its arguments in payload. As a channel's reply it
 * holds the engine's reply in target and the codec in payload. As the mouse-cursor plugin it holds
 * the cursor view in target and serves the mouse-cursor channel.
 */
public final class MethodCall {
    /** System cursor names to pointer-icon types, built on first use. */
    public static HashMap<String, Integer> systemCursors;

    public final Object target;
    public final Object payload;

    public MethodCall(Object target, Object payload) {
        this.target = target;
        this.payload = payload;
    }

    public MethodCall(PointerIconHost view, ChannelHandler mouseCursorChannel) {
        this.target = view;
        this.payload = mouseCursorChannel;
        mouseCursorChannel.target = this;
    }

    public void reply(Object value) {
        ((BinaryMessenger.BinaryReply) target).reply(((MessageCodec) payload).encodeMessage(value));
    }
}
