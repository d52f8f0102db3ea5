/*
 * A single accessor for the Android Context of the host view.
 */
package app.platform;

import android.content.Context;

/** The host view that supplies the context for pointer icons. */
public interface HostView {
    Context getContext();
}
