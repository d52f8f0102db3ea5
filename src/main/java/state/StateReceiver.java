/*
 * Callback interface receiving one int state code per call.
 */
package state;

/** Receives a state code. */
public interface StateReceiver {
    void onState(int state);
}
