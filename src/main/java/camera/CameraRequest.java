/*
 * Immutable description of one capture request, of the kind CaptureControl records in order: the
 * camera2 template, whether it repeats, its option map and the capture callbacks to notify.
 */
package camera;

import android.hardware.camera2.CameraCaptureSession;
import java.util.List;
import java.util.Map;

/** A capture request: template, whether it repeats, its options and its callbacks. */
public final class CameraRequest {
    public final int templateType;
    public final boolean repeating;
    /**
     * The map and the list are stored as given, not copied, so later changes to them show through.
     */
    public final Map<Object, Object> options;
    public final List<CameraCaptureSession.CaptureCallback> callbacks;

    public CameraRequest(int templateType, boolean repeating, Map<Object, Object> options, List<CameraCaptureSession.CaptureCallback> callbacks) {
        this.templateType = templateType;
        this.repeating = repeating;
        this.options = options;
        this.callbacks = callbacks;
    }
}
