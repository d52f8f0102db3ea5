/*
 * Shared holder for a loader state, an initializer and a host. One constructor sets placeholder
 * values and listens for a pending value; the other only records a load controller.
 */
package app.runtime;

import events.PendingEvents;

import java.util.ArrayList;

import listeners.InitStateValueListener;

import provider.PendingValue;

import sources.EmptySource;

public final class InitState {
    public volatile Object loaderState;
    public volatile Object initializer;
    public final Object host;

    public InitState(PendingValue pendingValue) {
        EmptySource source = new EmptySource();
        PendingEvents events = new PendingEvents();
        this.loaderState = source;
        this.host = new ArrayList<>();
        this.initializer = events;
        pendingValue.whenAvailable(new InitStateValueListener(this));
    }

    /**
     * Leaves loaderState and initializer null until a success callback fills them.
     */
    public InitState(LoadController controller) {
        this.host = controller;
    }
}
