/*
 * Keeps each preference in a Pref whose value is volatile, so a write made on one thread is seen
 * by reads on other threads.
 */
package app.channel;

/** The analytics preferences, kept in memory. */
public final class SessionPrefs {
    /** A session expires 30 minutes after its last start. */
    static final long SESSION_TIMEOUT = 30 * 60 * 1000L;

    public final Pref<Boolean> firstSession = new Pref<>(false);
    public final Pref<Long> lastSessionStart = new Pref<>(0L);
    public final Pref<Long> sessionId = new Pref<>(0L);
    public final Pref<String> refererSource = new Pref<>(null);
    public final Pref<String> eventUrl = new Pref<>(null);
    public final Pref<Long> eventUrlTime = new Pref<>(0L);

    public boolean isSessionExpired(long nowMillis) {
        // The comparison is strictly greater than 1,800,000 ms. With lastSessionStart at 0, a now
        // of 1,800,000 is still live, and 1,800,001 has expired.
        return nowMillis - lastSessionStart.get() > SESSION_TIMEOUT;
    }

    /** One stored value. */
    public static final class Pref<T> {
        private volatile T value;

        Pref(T value) {
            this.value = value;
        }

        public T get() {
            return value;
        }

        public void set(T value) {
            this.value = value;
        }
    }
}
