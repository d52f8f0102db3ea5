/*
 * Registers message handlers for six WebChromeClient channels on one binary messenger: one that
 * constructs the client and five that set a synchronous return value for the file chooser, console
 * message, JS alert, JS confirm and JS prompt callbacks. All six channels share one codec, taken
 * from the registrar's codec provider or, if there is none, a FallbackCodec. Each handler is a
 * ChromeClientHandler holding the same registrar and a distinct integer from 0 to 5. Passing a
 * null registrar instead sets a null handler on the same six channel names.
 */
package webview.pigeon;

import app.channel.MessageChannel;
import checks.Checks;
import codecs.FallbackCodec;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;
import providers.CodecProvider;
import proxyapi.ChromeClientHandler;
import proxyapi.ProxyApiRegistrar;

public abstract class ChromeClientChannels {
    public static void setUp(BinaryMessenger binaryMessenger, ProxyApiRegistrar registrar) {
        MessageCodec codec;
        // Only the messenger is required; a null registrar is allowed and selects the
        // handler-clearing path below.
        Checks.checkNotNullParameter(binaryMessenger, "binaryMessenger");
        CodecProvider codecProvider;
        // The provider is read once inside the condition. A registrar with a null codecProvider
        // still gets the fallback codec, and it still gets real handlers, because the handler
        // checks below test only the registrar.
        if (registrar != null && (codecProvider = registrar.codecProvider) != null) {
            codec = codecProvider.getCodec();
        } else {
            codec = new FallbackCodec(1);
        }
        // The name string, codec, null and 7 follow the same pattern on every channel here, so
        // only the name and the handler's integer tell the channels apart.
        MessageChannel defaultConstructorChannel = new MessageChannel(binaryMessenger, "dev.flutter.pigeon.webview_flutter_android.WebChromeClient.pigeon_defaultConstructor", codec, null, 7);
        if (registrar != null) {
            // The integer passed to ChromeClientHandler is what distinguishes the six handlers,
            // with 0 to 5 following the order of the channels. Swapping two numbers changes which
            // operation a channel's messages reach.
            defaultConstructorChannel.setMessageHandler(new ChromeClientHandler(registrar, 0));
        } else {
            // A null handler is set rather than skipping the channel, so a setUp call with no
            // registrar still touches every name.
            defaultConstructorChannel.setMessageHandler(null);
        }
        MessageChannel showFileChooserChannel = new MessageChannel(binaryMessenger, "dev.flutter.pigeon.webview_flutter_android.WebChromeClient.setSynchronousReturnValueForOnShowFileChooser", codec, null, 7);
        if (registrar != null) {
            showFileChooserChannel.setMessageHandler(new ChromeClientHandler(registrar, 1));
        } else {
            showFileChooserChannel.setMessageHandler(null);
        }
        MessageChannel consoleMessageChannel = new MessageChannel(binaryMessenger, "dev.flutter.pigeon.webview_flutter_android.WebChromeClient.setSynchronousReturnValueForOnConsoleMessage", codec, null, 7);
        if (registrar != null) {
            consoleMessageChannel.setMessageHandler(new ChromeClientHandler(registrar, 2));
        } else {
            consoleMessageChannel.setMessageHandler(null);
        }
        MessageChannel jsAlertChannel = new MessageChannel(binaryMessenger, "dev.flutter.pigeon.webview_flutter_android.WebChromeClient.setSynchronousReturnValueForOnJsAlert", codec, null, 7);
        if (registrar != null) {
            jsAlertChannel.setMessageHandler(new ChromeClientHandler(registrar, 3));
        } else {
            jsAlertChannel.setMessageHandler(null);
        }
        MessageChannel jsConfirmChannel = new MessageChannel(binaryMessenger, "dev.flutter.pigeon.webview_flutter_android.WebChromeClient.setSynchronousReturnValueForOnJsConfirm", codec, null, 7);
        if (registrar != null) {
            jsConfirmChannel.setMessageHandler(new ChromeClientHandler(registrar, 4));
        } else {
            jsConfirmChannel.setMessageHandler(null);
        }
        MessageChannel jsPromptChannel = new MessageChannel(binaryMessenger, "dev.flutter.pigeon.webview_flutter_android.WebChromeClient.setSynchronousReturnValueForOnJsPrompt", codec, null, 7);
        if (registrar != null) {
            jsPromptChannel.setMessageHandler(new ChromeClientHandler(registrar, 5));
        } else {
            jsPromptChannel.setMessageHandler(null);
        }
    }
}
