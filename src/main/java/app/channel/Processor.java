/*
 * Groups the three collaborators needed to build emoji spans, all fixed at construction: the
 * metadata channel, the span maker and the font config.
 */
package app.channel;

import app.runtime.FontConfig;
import processing.SpanMaker;

/** Turns text into emoji spans with the loaded metadata. */
public final class Processor {
    public final MessageChannel metadata;
    public final SpanMaker spans;
    public final FontConfig config;

    public Processor(MessageChannel metadata, SpanMaker spans, FontConfig config) {
        this.metadata = metadata;
        this.spans = spans;
        this.config = config;
    }
}
