/*
 * A volatile static slot for one shared instance; each instance carries a fixed integer kind.
 */
package concurrent;

/** The shared scheduler singleton (SingletonProvider), selected by kind. */
public final class SharedScheduler {
    public static volatile SharedScheduler instance;
    public final int kind;

    public SharedScheduler(int kind) {
        this.kind = kind;
    }
}
