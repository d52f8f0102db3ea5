/*
 * Wraps one named channel on a BinaryMessenger and does its encoding and decoding, so handlers see
 * objects rather than byte buffers. Each method casts codec to the type it needs:
 * setMessageHandler and send expect a MessageCodec, while setMethodCallHandler and invokeMethod
 * expect a MethodCodec. Using the wrong pair for a channel's codec therefore throws
 * ClassCastException. Incoming handlers are registered with the channel's task queue.
 */
package app.channel;

import app.camera.MethodCallHandler;
import app.common.ValuePair;
import app.message.MethodCall;
import app.platformview.MethodResultSink;
import app.plugin.CallHandler;
import app.tasks.MessageHandler;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;
import io.flutter.plugin.common.MethodCodec;
import webviewclient.ReplyHandler;

/**
 * A named channel on the engine's messenger. Kind 7 carries messages in a MessageCodec; kind 8 carries
 * method calls in a MethodCodec.
 */
public final class MessageChannel {
    public final BinaryMessenger messenger;
    public final String name;
    public final Object codec;
    public final BinaryMessenger.TaskQueue taskQueue;
    public final int kind;

    public MessageChannel(BinaryMessenger messenger, String name, Object codec, BinaryMessenger.TaskQueue taskQueue, int kind) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
        this.taskQueue = taskQueue;
        this.kind = kind;
    }

    /** Each message reaches the handler decoded, with a reply that encodes the answer; null unbinds the channel. */
    public void setMessageHandler(MessageHandler handler) {
        MessageCodec messageCodec = (MessageCodec) codec;
        messenger.setMessageHandler(name, handler == null ? null : (message, reply) ->
                handler.onMessage(messageCodec.decodeMessage(message), new MethodCall(reply, messageCodec)), taskQueue);
    }

    /**
     * Each call reaches the handler, a MethodCallHandler or a CallHandler, with a sink that answers in
     * envelopes; notImplemented answers with nothing. Null unbinds the channel.
     */
    public void setMethodCallHandler(Object handler) {
        MethodCodec methodCodec = (MethodCodec) codec;
        messenger.setMessageHandler(name, handler == null ? null : (message, reply) -> {
            // Index 0 holds the method name and index 1 its arguments. They become target and
            // payload of a MethodCall, or first and second of a ValuePair.
            Object[] call = methodCodec.decodeMethodCall(message);
            // A fresh sink is built for each message and closes over that message's reply, so
            // every answer goes back to the call that asked.
            MethodResultSink result = new MethodResultSink() {
                @Override
                public void success(Object value) {
                    reply.reply(methodCodec.encodeSuccessEnvelope(value));
                }

                @Override
                public void error(String code, String errorMessage, Object details) {
                    reply.reply(methodCodec.encodeErrorEnvelope(code, errorMessage, details));
                }

                @Override
                public void notImplemented() {
                    // A null reply means no handler implemented the method; invokeMethod below
                    // reads a null answer the same way.
                    reply.reply(null);
                }
            };
            // A handler that is not a MethodCallHandler is cast to CallHandler and receives the
            // call as a ValuePair.
            if (handler instanceof MethodCallHandler) {
                ((MethodCallHandler) handler).onMethodCall(new MethodCall(call[0], call[1]), result);
            } else {
                ((CallHandler) handler).onMethodCall(new ValuePair(call[0], call[1]), result);
            }
        }, taskQueue);
    }

    /** Sends a message; the decoded answer reaches the reply handler. */
    public void send(Object message, ReplyHandler reply) {
        MessageCodec messageCodec = (MessageCodec) codec;
        // With no reply handler, the message is sent without a callback, so any answer is dropped.
        messenger.send(name, messageCodec.encodeMessage(message), reply == null ? null : answer -> reply.reply(messageCodec.decodeMessage(answer)));
    }

    /** Calls a method on the Dart side: its answer reaches the result, and no answer means notImplemented. */
    public void invokeMethod(String method, Object arguments, MethodResultSink result) {
        MethodCodec methodCodec = (MethodCodec) codec;
        messenger.send(name, methodCodec.encodeMethodCall(method, arguments), answer -> {
            if (answer == null) {
                result.notImplemented();
                return;
            }
            // A one-element envelope is a success value. Otherwise the three elements are the
            // error code, the message and the details.
            Object[] envelope = methodCodec.decodeEnvelope(answer);
            if (envelope.length == 1) {
                result.success(envelope[0]);
            } else {
                result.error((String) envelope[0], (String) envelope[1], envelope[2]);
            }
        });
    }
}
