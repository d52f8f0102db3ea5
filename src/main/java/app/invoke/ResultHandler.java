/*
 * A single-method callback that takes one string.
 */
package app.invoke;

/** Receives a string result; the host app hands it in. */
public interface ResultHandler {
    void handle(String result);
}
