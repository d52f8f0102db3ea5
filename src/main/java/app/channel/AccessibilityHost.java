/*
 * Binds the accessibility message channel in the constructor, so the channel is live as soon as
 * the host exists. Its messages are decoded with the standard message codec and go to a
 * ChannelHandler over this host (kind 1).
 */
package app.channel;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

/** The "flutter/accessibility" channel; the accessibility bridge attaches its handler in bridgeHandler. */
public final class AccessibilityHost {
    public Object bridgeHandler;

    public AccessibilityHost(BinaryMessenger messenger) {
        new MessageChannel(messenger, "flutter/accessibility", StandardMessageCodec.INSTANCE, null, 7).setMessageHandler(new ChannelHandler(this, 1));
    }
}
