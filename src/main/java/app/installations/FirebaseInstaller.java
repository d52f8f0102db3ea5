package app.installations;

import app.firebase.FirebaseApp;
import java.util.UUID;

/** The installations service: one instance, with its own id, for each app. */
public final class FirebaseInstaller {
    public static final FirebaseInstaller INSTANCE = new FirebaseInstaller();

    public final String id = UUID.randomUUID().toString();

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
