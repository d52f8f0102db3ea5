/*
 * Guards a single load across threads. load moves the state to loading under the write lock, then
 * calls the config's loader with an adapter bound to this controller. onLoadFailed marks failure,
 * drains the queued listeners under the same lock, and posts them to the main looper.
 */
package app.runtime;

import android.os.Handler;
import android.os.Looper;
import androidx.emoji2.text.EmojiCompat;
import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Loads the font metadata once and tells the queued listeners; loadState is one of EmojiCompat's load states.
 */
public final class LoadController {
    /** The controller that loading runs through: the last one created. */
    public static volatile LoadController instance;

    public final FontConfig processorConfig;
    public final ReentrantReadWriteLock initLock = new ReentrantReadWriteLock();
    public final ArrayList<InitListener> initCallbacks = new ArrayList<>();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public volatile int loadState = EmojiCompat.LOAD_STATE_DEFAULT;

    public LoadController(FontConfig config) {
        processorConfig = config;
        instance = this;
    }

    /** Starts loading through the config's loader, unless loading or loaded already. */
    public void load() {
        initLock.writeLock().lock();
        try {
            // EmojiCompat states are LOADING 0, SUCCEEDED 1, FAILED 2 and DEFAULT 3, so only
            // default or failed get past this check: a first call moves 3 to 0, a call while
            // loading sees 0 < 2 and returns, and a call after failure (2) starts a retry.
            if (loadState < EmojiCompat.LOAD_STATE_FAILED) {
                return;
            }
            loadState = EmojiCompat.LOAD_STATE_LOADING;
        } finally {
            initLock.writeLock().unlock();
        }
        // Called after unlocking, so the lock is not held while the loader runs.
        processorConfig.loader.onResult(new InitCallbackAdapter(new InitState(this)));
    }

    public void onLoadFailed(Throwable error) {
        ArrayList<InitListener> listeners = new ArrayList<>();
        initLock.writeLock().lock();
        try {
            loadState = EmojiCompat.LOAD_STATE_FAILED;
            // Copied and cleared under the lock, so each queued listener is handed over only once
            // and is called on the main looper without the lock held.
            listeners.addAll(initCallbacks);
            initCallbacks.clear();
        } finally {
            initLock.writeLock().unlock();
        }
        mainHandler.post(new CallbackRunnable(listeners, loadState, error));
    }
}
