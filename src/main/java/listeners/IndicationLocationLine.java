package listeners;

import app.runtime.InitState;

/** Hands an available value into the InitState, in place of its placeholders. */
public final class IndicationLocationLine {
    public final InitState state;

    public IndicationLocationLine(InitState state) {
        this.state = state;
    }

    public void onAvailable(Object value) {
        state.loaderState = value;
        state.initializer = value;
    }
}
