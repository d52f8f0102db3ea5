package core;

import androidx.lifecycle.B_2;

/** A camera's id and its observable state. */
public final class CameraInfoHolder {
    private final String id;
    private final B_2 stateData;

    public CameraInfoHolder(String id, B_2 stateData) {
        this.id = id;
        this.stateData = stateData;
    }

    public String getId() {
        return id;
    }

    public B_2 getStateData() {
        return stateData;
    }
}
