/*
 * When the value arrives, writes that same object into both loaderState and initializer of the
 * shared InitState. PendingValue calls onAvailable once per listener.
 */
package listeners;

import app.runtime.InitState;

/** Hands an available value into the InitState, in place of its placeholders. */
public final class InitStateValueListener {
    public final InitState state;

    public InitStateValueListener(InitState state) {
        this.state = state;
    }

    public void onAvailable(Object value) {
        state.loaderState = value;
        state.initializer = value;
    }
}
