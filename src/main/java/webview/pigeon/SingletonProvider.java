/*
 * Four lazy getters, each returning one shared instance kept in a static field of that instance's
 * own class and created on the first call. The unlocked first read lets later calls skip locking.
 * The second null check, inside a lock on the same class, stops two threads that both saw null
 * from each creating an instance.
 */
package webview.pigeon;

import android.os.Handler;
import android.os.Looper;
import concurrent.HandlerExecutor;
import concurrent.MainExecutorHolder;
import concurrent.SharedDispatcher;
import concurrent.SharedExecutor;
import concurrent.SharedScheduler;

/**
 * Lazily created shared instances, guarded by double-checked locking.
 */
public abstract class SingletonProvider {
    public static SharedExecutor getSharedExecutor() {
        if (SharedExecutor.instance != null) {
            return SharedExecutor.instance;
        }
        synchronized (SharedExecutor.class) {
            if (SharedExecutor.instance == null) {
                // Created only while holding the class lock and only when the field is still null,
                // so the getter always returns the same object.
                SharedExecutor.instance = new SharedExecutor(0);
            }
        }
        return SharedExecutor.instance;
    }

    public static SharedDispatcher getSharedDispatcher() {
        if (SharedDispatcher.instance != null) {
            return SharedDispatcher.instance;
        }
        synchronized (SharedDispatcher.class) {
            if (SharedDispatcher.instance == null) {
                SharedDispatcher.instance = new SharedDispatcher();
            }
        }
        return SharedDispatcher.instance;
    }

    public static SharedScheduler getSharedScheduler() {
        if (SharedScheduler.instance != null) {
            return SharedScheduler.instance;
        }
        synchronized (SharedScheduler.class) {
            if (SharedScheduler.instance == null) {
                SharedScheduler.instance = new SharedScheduler(0);
            }
        }
        return SharedScheduler.instance;
    }

    /** Provides a cached instance bound to the main looper. */
    public static HandlerExecutor getMainHandler() {
        if (MainExecutorHolder.instance != null) {
            return MainExecutorHolder.instance;
        }
        synchronized (MainExecutorHolder.class) {
            if (MainExecutorHolder.instance == null) {
                // The executor wraps a Handler bound to the main looper, so it is tied to the main
                // thread's message queue whichever thread first calls this.
                MainExecutorHolder.instance = new HandlerExecutor(new Handler(Looper.getMainLooper()));
            }
        }
        return MainExecutorHolder.instance;
    }
}
