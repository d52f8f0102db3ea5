/*
 * Holds the InstanceRegistry to which handlers such as ChromeClientHandler add Dart-created
 * instances, plus a CodecProvider that may be null. Both are fixed at construction.
 */
package proxyapi;

import providers.CodecProvider;
import webviewclient.InstanceRegistry;

/** The registrar of the pigeon proxy API: the instance manager and its codec (null when none). */
public final class ProxyApiRegistrar {
    public final InstanceRegistry instanceManager;
    public final CodecProvider codecProvider;

    public ProxyApiRegistrar(InstanceRegistry instanceManager, CodecProvider codecProvider) {
        this.instanceManager = instanceManager;
        this.codecProvider = codecProvider;
    }
}
