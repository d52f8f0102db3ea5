// Stand-in for the Flutter engine's DartMessenger: routes each message to the handler registered for its channel.
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;
import java.nio.ByteBuffer;
import java.util.HashMap;

public class DartMessenger implements BinaryMessenger {
    private final HashMap<String, BinaryMessageHandler> handlers = new HashMap<>();

    /** The handler's answer reaches the callback; with no handler on the channel the answer is null. */
    @Override
    public void send(String channel, ByteBuffer message, BinaryReply callback) {
        // Unlike the engine, which passes sends on to Dart, this delivers them at once to handlers
        // registered on this messenger.
        BinaryMessageHandler handler = handlers.get(channel);
        BinaryReply reply = callback != null ? callback : answer -> {};
        if (handler == null) {
            reply.reply(null);
        } else {
            handler.onMessage(message, reply);
        }
    }

    @Override
    public void setMessageHandler(String channel, BinaryMessageHandler handler, TaskQueue taskQueue) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    @Override
    public TaskQueue makeBackgroundTaskQueue(TaskQueueOptions options) {
        return new TaskQueue() {};
    }
}
