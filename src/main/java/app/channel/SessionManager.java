/*
 * Guards session work with checks that throw IllegalStateException. assertEnabled reads the core's
 * flag on every call, so disabling the core takes effect at once.
 */
package app.channel;

/** The session manager of a core, usable once the core is built and, for new sessions, enabled. */
public final class SessionManager {
    public final AppCore core;
    boolean initialized;

    SessionManager(AppCore core) {
        this.core = core;
    }

    public void assertInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Session manager not initialized");
        }
    }

    public void assertEnabled() {
        if (!core.isEnabled()) {
            throw new IllegalStateException("Analytics disabled");
        }
    }

    /** The expired session's id is dropped. */
    public void reset() {
        // Writing 0 returns sessionId to its starting value.
        core.prefs.sessionId.set(0L);
    }
}
