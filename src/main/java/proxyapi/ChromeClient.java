/*
 * WebChromeClient whose five boolean callbacks ignore their arguments and return the flag stored
 * for them. ChromeClientHandler writes those flags from Dart messages, so Dart decides each result
 * ahead of time. None of the overrides calls the superclass.
 */
package proxyapi;

import android.net.Uri;
import android.webkit.ConsoleMessage;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/** The web-chrome client that Dart creates; each callback returns the value Dart set for it (false until set). */
public final class ChromeClient extends WebChromeClient {
    /** For onShowFileChooser, onConsoleMessage, onJsAlert, onJsConfirm and onJsPrompt, in that order. */
    public final boolean[] returnValues = new boolean[5];

    @Override
    public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
        return returnValues[0];
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage message) {
        // For onConsoleMessage, returning false lets WebView log the message as usual. For the Js
        // dialog callbacks, false lets WebView show its default dialog, which is what happens
        // until Dart sets a flag.
        return returnValues[1];
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        return returnValues[2];
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        return returnValues[3];
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        return returnValues[4];
    }
}
