package app.runtime;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Loads the font metadata once and tells the queued listeners. loadState: 0 loading, 1 loaded, 2 failed,
 * 3 not started.
 */
public final class LoadController {
    /** The controller that loading runs through: the last one created. */
    public static volatile LoadController instance;

    public final FontConfig processorConfig;
    public final ReentrantReadWriteLock initLock = new ReentrantReadWriteLock();
    public final ArrayList<InitListener> initCallbacks = new ArrayList<>();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public volatile int loadState = 3;

    public LoadController(FontConfig config) {
        processorConfig = config;
        instance = this;
    }

    /** Starts loading through the config's loader, unless loading or loaded already. */
    public void load() {
        initLock.writeLock().lock();
        try {
            if (loadState < 2) {
                return;
            }
            loadState = 0;
        } finally {
            initLock.writeLock().unlock();
        }
        processorConfig.loader.onResult(new InitCallbackAdapter(new InitState(this)));
    }

    public void onLoadFailed(Throwable th) {
        ArrayList<InitListener> list = new ArrayList<>();
        initLock.writeLock().lock();
        try {
            loadState = 2;
            list.addAll(initCallbacks);
            initCallbacks.clear();
        } finally {
            initLock.writeLock().unlock();
        }
        mainHandler.post(new CallbackRunnable(list, loadState, th));
    }
}
