/*
 * Pairs a core with the executor its log tasks run on. Both are fixed at construction and handed
 * out unchanged.
 */
package app.channel;

import java.util.concurrent.Executor;

/** The measurement service: its core (null until there is one) and the worker that logs for it. */
public final class MeasurementService {
    public final AppCore core;
    private final Executor worker;

    public MeasurementService(AppCore core, Executor worker) {
        this.core = core;
        this.worker = worker;
    }

    public Executor worker() {
        return worker;
    }
}
