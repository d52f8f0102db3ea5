/*
 * A volatile static slot for one shared instance.
 */
package concurrent;

/** The shared dispatcher singleton (SingletonProvider). */
public final class SharedDispatcher {
    public static volatile SharedDispatcher instance;
}
