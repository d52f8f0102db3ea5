/*
 * Implementations receive each message together with its reply object.
 */
package app.tasks;

import app.message.MethodCall;

/** Handles a decoded channel message; the answer goes back through reply.reply. */
public interface MessageHandler {
    void onMessage(Object message, MethodCall reply);
}
