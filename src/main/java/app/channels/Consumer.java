/*
 * Receives values one at a time through onValue.
 */
package app.channels;

public interface Consumer {
    void onValue(Object value);
}
