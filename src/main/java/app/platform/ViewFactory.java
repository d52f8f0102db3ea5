/*
 * Abstract base for factories: subclasses implement create, turning one argument object into a
 * PlatformView, while the codec given to the constructor stays fixed.
 */
package app.platform;

import io.flutter.plugin.common.MessageCodec;
import io.flutter.plugin.platform.PlatformView;

/** A platform-view factory, registered by the app, with the codec its creation arguments come in. */
public abstract class ViewFactory {
    public final MessageCodec<Object> argsCodec;

    protected ViewFactory(MessageCodec<Object> argsCodec) {
        this.argsCodec = argsCodec;
    }

    public abstract PlatformView create(Object args);
}
