package provider;

import java.util.ArrayList;
import listeners.IndicationLocationLine;

/** A value that is provided later; those waiting for it get it once it is there. */
public final class PendingValue {
    private Object value;
    private final ArrayList<IndicationLocationLine> waiting = new ArrayList<>();

    public void whenAvailable(IndicationLocationLine line) {
        Object current;
        synchronized (this) {
            current = value;
            if (current == null) {
                waiting.add(line);
                return;
            }
        }
        line.onAvailable(current);
    }

    public void provide(Object value) {
        ArrayList<IndicationLocationLine> lines;
        synchronized (this) {
            this.value = value;
            lines = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (IndicationLocationLine line : lines) {
            line.onAvailable(value);
        }
    }
}
