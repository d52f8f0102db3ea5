/*
 * Each onResult builds a fresh executor and hands it a DispatchTask carrying this loader, the
 * callback and that executor.
 */
package app.runtime;

import android.content.Context;
import com.google.android.gms.internal.measurement.M1_2;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** Loads the emoji font on a one-thread executor of its own (DispatchTask kind 0). */
public final class BackgroundLoader implements LoaderListener {
    public final Context context;

    public BackgroundLoader(Context context) {
        this.context = context;
    }

    @Override
    public void onResult(M1_2 callback) {
        // Core size 0 with a 15-second keep-alive lets the single thread end once idle; the
        // unbounded queue makes extra tasks wait instead of being rejected.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 15, TimeUnit.SECONDS, new LinkedBlockingDeque<>());
        executor.execute(new DispatchTask(this, callback, executor, 0));
    }
}
