/*
 * Binds a method channel of the given name and codec in the constructor and sends its calls to a
 * TypedHolder over this holder. target starts out null, and the channel is already bound before
 * anything is stored in it.
 */
package app.channel;

import app.bridge.TypedHolder;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCodec;

/**
 * A method channel whose calls reach TypedHolder(this, kind), which acts on the handler held in
 * target: kind 19 localization, kind 20 platform views.
 */
public final class ChannelHolder {
    public Object target;

    public ChannelHolder(BinaryMessenger messenger, String name, MethodCodec codec, int kind) {
        new MessageChannel(messenger, name, codec, null, 8).setMethodCallHandler(new TypedHolder(this, kind));
    }
}
