/*
 * A single callback for cancelling a stream, given the cancel arguments.
 */
package app.tasks;

public interface StreamHandler {
    void onCancel(Object arguments);
}
