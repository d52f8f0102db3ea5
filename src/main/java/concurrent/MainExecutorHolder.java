/*
 * A single volatile static slot for one HandlerExecutor.
 */
package concurrent;

/** Holds the cached main-looper executor (SingletonProvider.getMainHandler). */
public final class MainExecutorHolder {
    public static volatile HandlerExecutor instance;
}
