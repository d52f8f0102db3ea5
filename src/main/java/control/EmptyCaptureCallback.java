package control;

import android.hardware.camera2.CameraCaptureSession;

/** A capture callback that does nothing. */
public final class EmptyCaptureCallback extends CameraCaptureSession.CaptureCallback {}
