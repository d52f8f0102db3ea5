/*
 * Builds every analytics component in its field initializers, so each one exists before any caller
 * can read it. The constructor then marks the session manager initialized as its last step.
 * enabled and storageBlocked are plain mutable fields that callers read through their getters.
 * Every static check method funnels into checkComponent, which throws when a component is missing.
 */
package app.channel;

import app.config.Config;
import app.time.Clock;

/**
 * The analytics core: its logger, preferences, clock, event recorder, worker, configuration and
 * session manager. Analytics can be disabled and storage blocked.
 */
public final class AppCore {
    public final SessionLogger logger = new SessionLogger();
    public final SessionPrefs prefs = new SessionPrefs();
    public final Clock clock = new Clock();
    public final EventRecorder events = new EventRecorder();
    public final Worker scheduler = new Worker();
    public final Config config;
    public boolean enabled = true;
    public boolean storageBlocked;
    /**
     * Created with this core while the fields are initialized. The constructor then sets its
     * initialized flag, so assertInitialized passes from that point on.
     */
    private final SessionManager sessionManager = new SessionManager(this);

    public AppCore(Config config) {
        this.config = config;
        sessionManager.initialized = true;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isStorageBlocked() {
        return storageBlocked;
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }

    /** A component is used only once it has been created. */
    public static void checkComponent(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void checkLogger(Object logger) {
        checkComponent(logger);
    }

    public static void checkPrefs(Object prefs) {
        checkComponent(prefs);
    }

    public static void checkStore(Object prefs) {
        checkComponent(prefs);
    }

    public static void checkEvents(Object events) {
        checkComponent(events);
    }
}
