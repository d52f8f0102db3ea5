/*
 * Immutable pair of a camera id and the LiveData that publishes its state. Both are set once in
 * the constructor and only read afterwards.
 */
package core;

import androidx.lifecycle.LiveData;

/** A camera's id and its observable state. */
public final class CameraInfoHolder {
    private final String id;
    private final LiveData stateData;

    public CameraInfoHolder(String id, LiveData stateData) {
        this.id = id;
        this.stateData = stateData;
    }

    public String getId() {
        return id;
    }

    public LiveData getStateData() {
        return stateData;
    }
}
