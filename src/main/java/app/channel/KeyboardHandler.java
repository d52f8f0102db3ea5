/*
 * Takes one of two roles depending on the constructor. In the first it wraps a keyboard
 * ChannelHandler and answers state queries. In the second it binds the platform-views method
 * channel with the standard method codec, routes that channel's calls to a ChannelHandler over
 * this object (kind 19), and handler stays null. onMethodCall answers only getKeyboardState; every
 * other method gets notImplemented.
 */
package app.channel;

import app.camera.MethodCallHandler;
import app.message.MethodCall;
import app.platformview.MethodResultSink;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMethodCodec;
import java.util.HashMap;

/**
 * Holds a channel's handler. On "flutter/keyboard" it answers getKeyboardState from the keyboard
 * channel it holds; as the "flutter/platform_views" channel it holds the platform-views controller.
 */
public final class KeyboardHandler implements MethodCallHandler {
    public Object handler;

    public KeyboardHandler(ChannelHandler keyboardChannel) {
        this.handler = keyboardChannel;
    }

    public KeyboardHandler(BinaryMessenger messenger) {
        new MessageChannel(messenger, "flutter/platform_views", StandardMethodCodec.INSTANCE, null, 8).setMethodCallHandler(new ChannelHandler(this, 19));
    }

    @Override
    public void onMethodCall(MethodCall methodCall, MethodResultSink result) {
        if (!"getKeyboardState".equals(methodCall.target)) {
            result.notImplemented();
            return;
        }
        // The keyboard channel holds the pressed keys; none held answers an empty map.
        Object state = ((ChannelHandler) handler).get();
        result.success(state != null ? state : new HashMap<>());
    }
}
