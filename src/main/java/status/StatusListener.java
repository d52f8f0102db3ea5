/*
 * Callback interface receiving one int status code per call; ListenerHolder stores one.
 */
package status;

/** Listens for a status code. */
public interface StatusListener {
    void onStatus(int status);
}
