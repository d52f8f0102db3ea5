/*
 * Binds a native WebViewClient to the API object it forwards through; the reference never changes.
 */
package webviewclient;

/** The native WebViewClient whose callbacks are forwarded to Dart through its API. */
public final class WebViewClientHost {
    public final WebViewClientApi api;

    public WebViewClientHost(WebViewClientApi api) {
        this.api = api;
    }
}
