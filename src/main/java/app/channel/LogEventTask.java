/*
 * Captures the app id, event name and params when built, and records them later on the worker. The
 * time is stamped when the task runs, not when it is created. The holder's payload must be a
 * MeasurementService, because run casts it to one.
 */
package app.channel;

import android.os.Bundle;
import app.bridge.TypedHolder;

/** Logs an event for an app; run on the measurement service's worker. */
public final class LogEventTask implements Runnable {
    private final TypedHolder holder;
    private final String appId;
    private final String name;
    private final Bundle params;

    public LogEventTask(TypedHolder holder, String appId, String name, Bundle params) {
        this.holder = holder;
        this.appId = appId;
        this.name = name;
        this.params = params;
    }

    /** The event is recorded with the app id as its origin. */
    @Override
    public void run() {
        ((MeasurementService) holder.payload).core.events.logEventInternal(System.currentTimeMillis(), params, appId, name);
    }
}
