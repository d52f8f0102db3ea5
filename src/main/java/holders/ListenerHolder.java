/*
 * Stores one StatusListener, which may be null, fixed at construction.
 */
package holders;

import status.StatusListener;

/** Holds an optional status listener. */
public final class ListenerHolder {
    public final StatusListener listener;

    public ListenerHolder(StatusListener listener) {
        this.listener = listener;
    }
}
