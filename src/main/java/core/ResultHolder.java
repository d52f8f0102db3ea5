/*
 * Wraps an OutcomeReceiver that receives either a List result or a Throwable; it is fixed at
 * construction.
 */
package core;

import android.os.OutcomeReceiver;
import java.util.List;

/** Holds the receiver of either an error or a list result. */
public final class ResultHolder {
    public final OutcomeReceiver<List, Throwable> callback;

    public ResultHolder(OutcomeReceiver<List, Throwable> callback) {
        this.callback = callback;
    }
}
