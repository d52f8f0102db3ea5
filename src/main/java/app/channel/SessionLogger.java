/*
 * Gives each log level a Level object that writes through android.util.Log under one fixed tag.
 * Several names share a priority: warning, serviceWarning and unmonitoredWarning all print at
 * WARN, and the three error levels all print at ERROR. output is the same object as debug, not a
 * separate sink.
 */
package app.channel;

import android.util.Log;

/** The analytics logger: one sink a level, all under one tag. */
public final class SessionLogger {
    static final String TAG = "Measurement";

    public final Level verbose = new Level(Log.VERBOSE);
    public final Level debug = new Level(Log.DEBUG);
    public final Level info = new Level(Log.INFO);
    public final Level warning = new Level(Log.WARN);
    public final Level serviceWarning = new Level(Log.WARN);
    public final Level unmonitoredWarning = new Level(Log.WARN);
    public final Level error = new Level(Log.ERROR);
    public final Level serviceError = new Level(Log.ERROR);
    public final Level unmonitoredError = new Level(Log.ERROR);
    /** The session manager's messages. */
    public final Level output = debug;

    public String tag() {
        return TAG;
    }

    /** Writes a message, with its arguments after a colon. */
    public static final class Level {
        final int priority;

        Level(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            Log.println(priority, TAG, message);
        }

        /**
         * Appends the argument after a colon and a space; for example, message "Count" with 3
         * prints "Count: 3".
         */
        public void logWithArg(Object arg, String message) {
            log(message + ": " + arg);
        }

        public void logWithValue(Object value, String message) {
            logWithArg(value, message);
        }

        public void logWithTwoArgs(Object arg1, Object arg2, String message) {
            log(message + ": " + arg1 + ", " + arg2);
        }

        /**
         * Unlike the other log methods, this one takes the message first.
         */
        public void logWithThreeArgs(String message, Object arg1, Object arg2, Object arg3) {
            log(message + ": " + arg1 + ", " + arg2 + ", " + arg3);
        }
    }
}
