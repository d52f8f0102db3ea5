/*
 * Bundles the messenger with one InstanceRegistry and a CodecProvider built on that same registry.
 * The identifiers the codec writes and reads therefore resolve against this registry's instances.
 * The codec is created once per registry and shared.
 */
package core;

import io.flutter.plugin.common.BinaryMessenger;
import providers.CodecProvider;
import webviewclient.InstanceRegistry;

/** The pigeon proxy-API registrar: its instance manager, messenger and codec. */
public final class ProxyRegistry {
    public final BinaryMessenger messenger;
    public final InstanceRegistry instanceManager = new InstanceRegistry();
    private final CodecProvider codec = new CodecProvider(instanceManager);

    public ProxyRegistry(BinaryMessenger messenger) {
        this.messenger = messenger;
    }

    /** Native objects travel as their identifiers in the instance manager. */
    public CodecProvider codec() {
        return codec;
    }
}
