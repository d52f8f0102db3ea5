/*
 * Callback interface through which a loader receives its result callback.
 */
package app.runtime;

import com.google.android.gms.internal.measurement.M1_2;

public interface LoaderListener {
    void onResult(M1_2 callback);
}
