/*
 * Dispatches one pigeon message by kind. Kind 0 registers a new ChromeClient under the identifier
 * Dart chose, and other kinds write args.get(1) into slot kind - 1 of the client's returnValues.
 * Any Throwable, such as a failed cast or a missing argument, is caught and turned into the error
 * list. reply is therefore called exactly once per message.
 */
package proxyapi;

import android.util.Log;
import app.message.MethodCall;
import app.tasks.MessageHandler;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Handles a WebChromeClient message. Kind 0 (pigeon_defaultConstructor, message [identifier]) adds a new
 * ChromeClient under that identifier; kinds 1-5 (setSynchronousReturnValueFor..., message [client, value])
 * set the value that the client's matching callback returns. Answered [null], or [class, message, details].
 */
public final class ChromeClientHandler implements MessageHandler {
    public final ProxyApiRegistrar registrar;
    public final int kind;

    public ChromeClientHandler(ProxyApiRegistrar registrar, int kind) {
        this.registrar = registrar;
        this.kind = kind;
    }

    @Override
    public void onMessage(Object message, MethodCall reply) {
        List<?> args = (List<?>) message;
        List<?> answer;
        try {
            if (kind == 0) {
                // The identifier may arrive as any Number, such as Integer or Long, and is widened
                // to long.
                registrar.instanceManager.addDartCreatedInstance(new ChromeClient(), ((Number) args.get(0)).longValue());
            } else {
                ((ChromeClient) args.get(0)).returnValues[kind - 1] = (Boolean) args.get(1);
            }
            answer = Collections.singletonList(null);
        } catch (Throwable e) {
            answer = Arrays.asList(e.getClass().getSimpleName(), e.toString(), "Cause: " + e.getCause() + ", Stacktrace: " + Log.getStackTraceString(e));
        }
        reply.reply(answer);
    }
}
