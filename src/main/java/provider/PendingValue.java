/*
 * Hands a late value to InitStateValueListeners. whenAvailable either queues the listener or calls
 * it at once, and provide stores the value and notifies everyone queued. A null value counts as
 * not yet provided.
 */
package provider;

import java.util.ArrayList;
import listeners.InitStateValueListener;

/** A value that is provided later; those waiting for it get it once it is there. */
public final class PendingValue {
    private Object value;
    private final ArrayList<InitStateValueListener> waiting = new ArrayList<>();

    public void whenAvailable(InitStateValueListener listener) {
        Object current;
        synchronized (this) {
            current = value;
            if (current == null) {
                waiting.add(listener);
                return;
            }
        }
        listener.onAvailable(current);
    }

    public void provide(Object value) {
        ArrayList<InitStateValueListener> listeners;
        // The queue is copied and cleared under the lock, so each waiting listener is notified
        // exactly once. The listeners are then called outside the lock, so they cannot hold up
        // other callers.
        synchronized (this) {
            this.value = value;
            listeners = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (InitStateValueListener listener : listeners) {
            listener.onAvailable(value);
        }
    }
}
