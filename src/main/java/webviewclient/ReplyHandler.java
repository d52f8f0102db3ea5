package webviewclient;

import reply.CompletionCallback;

/** Receives Dart's decoded answer to a pigeon message and hands it to the completion callback. */
public final class ReplyHandler {
    public final CompletionCallback callback;
    public final int kind;

    public ReplyHandler(CompletionCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    public void reply(Object answer) {
        callback.complete(answer);
    }
}
