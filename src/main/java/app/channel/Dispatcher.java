/*
 * Copies one entry's key and value into an output spec's outputs through put.
 */
package app.channel;

import java.util.Map;
import pipeline.OutputSpec;

/** Delivers map entries to output specs. */
public final class Dispatcher {
    public void dispatch(OutputSpec spec, Map.Entry entry) {
        spec.outputs.put(entry.getKey(), entry.getValue());
    }
}
