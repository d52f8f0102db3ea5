/*
 * A volatile static slot for one shared instance; each instance carries a fixed integer kind.
 */
package concurrent;

/** The shared executor singleton (SingletonProvider), selected by kind. */
public final class SharedExecutor {
    public static volatile SharedExecutor instance;
    public final int kind;

    public SharedExecutor(int kind) {
        this.kind = kind;
    }
}
