/*
 * Registers a TypedHolder wrapping this object as the method handler of a new channel that uses
 * the JSON method codec; this class never assigns the public handler field itself.
 */
package app.scribe;

import app.bridge.TypedHolder;
import app.channel.MessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.JSONMethodCodec;

/** The "flutter/scribe" channel; its handler is the (InputMethodManager, View) pair of the text input. */
public final class ScribeChannel {
    public Object handler;

    public ScribeChannel(BinaryMessenger messenger) {
        new MessageChannel(messenger, "flutter/scribe", JSONMethodCodec.INSTANCE, null, 8).setMethodCallHandler(new TypedHolder(this, 18));
    }
}
