/*
 * Collects the parts of one capture request. Callers set templateType and repeating, merge option
 * maps and append callbacks, then call build. A later addOptions overwrites earlier values under
 * the same key.
 */
package core;

import android.hardware.camera2.CameraCaptureSession;
import camera.CameraRequest;
import java.util.ArrayList;
import java.util.HashMap;
import options.CaptureOptions;

/** Builds a capture request. */
public final class CaptureBuilder {
    public int templateType;
    public boolean repeating;
    private final HashMap<Object, Object> options = new HashMap<>();
    private final ArrayList<CameraCaptureSession.CaptureCallback> callbacks = new ArrayList<>();

    public void addOptions(CaptureOptions captureOptions) {
        options.putAll(captureOptions.options);
    }

    public void addCallback(CameraCaptureSession.CaptureCallback callback) {
        callbacks.add(callback);
    }

    public CameraRequest build() {
        // The map and list are copied, so changes to the builder after build do not reach requests
        // already built.
        return new CameraRequest(templateType, repeating, new HashMap<>(options), new ArrayList<>(callbacks));
    }
}
