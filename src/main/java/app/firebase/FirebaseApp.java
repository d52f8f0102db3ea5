/*
 * Holds the installations instance, created on first request while the app itself is locked.
 */
package app.firebase;

/** An app of the services: it holds its installations instance once made. */
public final class FirebaseApp {
    public Object installations;
}
