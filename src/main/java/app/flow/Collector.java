package app.flow;

import kotlinx.coroutines.flow.FlowCollector;

/** A flow collector as Java names it. */
public interface Collector extends FlowCollector<Object> {
}
