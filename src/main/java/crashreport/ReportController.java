/*
 * Holds the app Context and a Metadata object. Metadata's customKeys store collects the key-value
 * pairs sent with reports. Both are created with the controller and never replaced.
 */
package crashreport;

import android.content.Context;
import app.channel.KeyValueStore;

/** The crash reporter's controller: the user metadata sent with reports, and the app's context. */
public final class ReportController {
    public final Metadata metadata = new Metadata();
    public final Context context;

    public ReportController(Context context) {
        this.context = context;
    }

    public static final class Metadata {
        public final KeyValueStore customKeys = new KeyValueStore();
    }
}
