/*
 * Decides from each camera2 capture result whether the focus request on the shared FocusMetering
 * has finished, and copies the auto-focus state onto the metering while it waits. onCaptureResult
 * returns true only after it has called metering.complete, so the caller can stop listening then.
 */
package control;

import android.hardware.camera2.CaptureResult;

/** Ends a focus request from the capture results of its session update and later ones. */
public final class FocusResultListener {
    public final FocusMetering metering;
    public final boolean autoFocus;
    public final long sessionUpdateId;

    public FocusResultListener(FocusMetering metering, boolean autoFocus, long sessionUpdateId) {
        this.metering = metering;
        this.autoFocus = autoFocus;
        this.sessionUpdateId = sessionUpdateId;
    }

    /**
     * While auto focus runs, waits for CONTROL_AF_STATE FOCUSED_LOCKED or NOT_FOCUSED_LOCKED; otherwise
     * there is no focus to wait for. True once done.
     */
    public boolean onCaptureResult(CaptureResult result) {
        Integer state = result.get(CaptureResult.CONTROL_AF_STATE);
        // waiting holds only while a focus is in progress, auto focus is on and the result reports
        // an AF state. Otherwise any result whose sequence id is at or past sessionUpdateId
        // completes with success.
        boolean waiting = metering.focusing && autoFocus && state != null;
        if (waiting) {
            metering.focusState = state;
        }
        // && binds tighter than ||, so an unlocked AF state keeps waiting. A result older than
        // sessionUpdateId also never finishes the request, even a locked one.
        if (waiting && state != CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED && state != CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED || result.getSequenceId() < sessionUpdateId) {
            return false;
        }
        metering.complete(!waiting || state == CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED);
        return true;
    }
}
