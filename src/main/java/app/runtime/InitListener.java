/*
 * Two no-argument notifications: one for initialized, one for failed.
 */
package app.runtime;

/** Told once loading has ended. */
public interface InitListener {
    void onInitialized();

    void onFailed();
}
