/*
 * Takes one untyped value on each call to accept.
 */
package app.function;

public interface ValueConsumer {
    void accept(Object value);
}
