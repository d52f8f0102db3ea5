/*
 * Holds the kind chosen at construction; the value never changes afterwards.
 */
package processing;

/** Makes the spans that show emoji, selected by kind. */
public final class SpanMaker {
    public final int kind;

    public SpanMaker(int kind) {
        this.kind = kind;
    }
}
