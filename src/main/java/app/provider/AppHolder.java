/*
 * Keeps one FirebaseApp reference, fixed at construction.
 */
package app.provider;

import app.firebase.FirebaseApp;

/** Holds an app. */
public final class AppHolder {
    public final FirebaseApp app;

    public AppHolder(FirebaseApp app) {
        this.app = app;
    }
}
