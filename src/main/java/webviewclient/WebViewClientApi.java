/*
 * Holds the registrar that the WebViewClient pigeon API was built with; it is fixed at
 * construction.
 */
package webviewclient;

import core.ProxyRegistry;

/** The pigeon API of WebViewClient. */
public final class WebViewClientApi {
    public final ProxyRegistry registrar;

    public WebViewClientApi(ProxyRegistry registrar) {
        this.registrar = registrar;
    }
}
