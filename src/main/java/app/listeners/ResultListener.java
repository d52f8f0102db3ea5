/*
 * A callback handed the finished task when it completes.
 */
package app.listeners;

import app.tasks.Task;

/** Told when a task completes. */
public interface ResultListener {
    void onComplete(Task task);
}
