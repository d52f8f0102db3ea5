/*
 * Turns Dart's reply to an outgoing WebViewClient message into one completion of the callback. A
 * list of at most one element completes with its value or null, and a three-element list completes
 * as an error. Anything else, including null, a non-list or a two-element list, reports a channel
 * error naming the method picked by kind.
 */
package webviewclient;

import java.util.List;
import reply.CompletionCallback;

/**
 * Receives Dart's decoded answer to a pigeon message (an empty or one-element list: success; three elements:
 * error) and hands the outcome to the completion callback. Kind 22: onReceivedClientCertRequest, 23:
 * requestLoading.
 */
public final class ReplyHandler {
    public final CompletionCallback callback;
    public final int kind;

    public ReplyHandler(CompletionCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    public void reply(Object answer) {
        List<?> list = answer instanceof List ? (List<?>) answer : null;
        // Example: an empty list completes with null, and [x] completes with x.
        if (list != null && list.size() < 2) {
            callback.complete(list.isEmpty() ? null : list.get(0));
        } else if (list != null && list.size() == 3) {
            callback.complete(list.get(0), list.get(1), list.get(2));
        } else {
            // Any kind other than 22 names requestLoading.
            String channel = "dev.flutter.pigeon.webview_flutter_android.WebViewClient." + (kind == 22 ? "onReceivedClientCertRequest" : "requestLoading");
            callback.complete("channel-error", "Unable to establish connection on channel: '" + channel + "'.", "");
        }
    }
}
