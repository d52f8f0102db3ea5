/*
 * Holds a CameraCaptureSession.StateCallback to delegate to; the reference is final, so the
 * wrapped callback never changes.
 */
package callbacks;

import android.hardware.camera2.CameraCaptureSession;

/** Wraps a capture session's state callback. */
public final class StateCallbackWrapper {
    public final CameraCaptureSession.StateCallback delegate;

    public StateCallbackWrapper(CameraCaptureSession.StateCallback delegate) {
        this.delegate = delegate;
    }
}
