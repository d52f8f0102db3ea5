/*
 * Exposes a mutable list of RequestHandle objects that callers add to and remove from.
 */
package monitor;

import java.util.ArrayList;
import requests.RequestHandle;

/** Tracks the handles of requests in flight. */
public final class ListenerMonitor {
    public final ArrayList<RequestHandle> handles = new ArrayList<>();
}
