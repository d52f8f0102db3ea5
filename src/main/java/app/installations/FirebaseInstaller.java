/*
 * Creates one instance per app on first request. The app's field is checked and set while holding
 * the app's lock, so concurrent first calls share one instance. INSTANCE is a separate shared
 * object.
 */
package app.installations;

import app.firebase.FirebaseApp;

/** The installations service: one instance for each app. */
public final class FirebaseInstaller {
    public static final FirebaseInstaller INSTANCE = new FirebaseInstaller();

    private FirebaseInstaller() {}

    public static Object getInstance(FirebaseApp app) {
        synchronized (app) {
            if (app.installations == null) {
                app.installations = new FirebaseInstaller();
            }
            return app.installations;
        }
    }
}
