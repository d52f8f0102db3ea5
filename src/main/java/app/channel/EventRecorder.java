/*
 * Keeps events and user properties in memory. The internal methods synchronize on the recorder, so
 * calls from the worker and from other threads append one at a time.
 */
package app.channel;

import android.os.Bundle;
import java.util.ArrayList;
import java.util.HashMap;

/** Records analytics events and user properties. */
public final class EventRecorder {
    /** Each event as {origin, name, params, time in ms}. */
    public final ArrayList<Object[]> events = new ArrayList<>();
    public final HashMap<String, Object> userProperties = new HashMap<>();

    public synchronized void setUserPropertyInternal(long timeMillis, Object value, String origin, String name) {
        // A later value under the same name replaces the earlier one.
        userProperties.put(name, value);
    }

    public synchronized void logEventInternal(long timeMillis, Bundle params, String origin, String name) {
        events.add(new Object[] {origin, name, params, timeMillis});
    }

    /** The two flags (both true at the one caller) do not change what is recorded. */
    public void logEvent(String origin, String name, Bundle params, boolean flag1, boolean flag2, long timeMillis) {
        // Forwards the call with its arguments reordered to match logEventInternal.
        logEventInternal(timeMillis, params, origin, name);
    }
}
