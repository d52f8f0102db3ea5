/*
 * Creates one ReportController from the given Context at construction and exposes it.
 */
package crashreport;

import android.content.Context;

/** The crash reporter. */
public final class CrashReporter {
    public final ReportController controller;

    public CrashReporter(Context context) {
        controller = new ReportController(context);
    }
}
