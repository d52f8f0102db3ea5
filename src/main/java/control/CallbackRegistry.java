/*
 * A capture callback that passes each completed result to a set of listeners; a listener whose
 * onCaptureResult returns true is removed in the same pass.
 */
package control;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import java.util.HashSet;

/** The session's capture callback: each result goes to the listeners, and those that are done are dropped. */
public final class CallbackRegistry extends CameraCaptureSession.CaptureCallback {
    public final HashSet<FocusResultListener> listeners = new HashSet<>();

    @Override
    public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
        // removeIf calls every listener once per result, in HashSet iteration order, which is not
        // fixed.
        listeners.removeIf(listener -> listener.onCaptureResult(result));
    }
}
