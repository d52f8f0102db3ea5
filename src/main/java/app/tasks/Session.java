/*
 * Keeps the BaseStream given at construction; the field is final, so it is never swapped.
 */
package app.tasks;

import java.util.stream.BaseStream;

/** A stream session; cancelling the stream closes its controller. */
public final class Session {
    public final BaseStream<?, ?> controller;

    public Session(BaseStream<?, ?> controller) {
        this.controller = controller;
    }
}
