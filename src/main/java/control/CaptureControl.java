/*
 * Tracks one camera's characteristics and the requests sent to it. submit appends to an ordered
 * list only while the control is active. updateSessionConfig rebuilds the repeating request from
 * the regions held in FocusMetering and attaches the shared CallbackRegistry, so each result
 * reaches the listeners added through addListener. The AF and AE helpers pick the first supported
 * mode from an ordered list of wanted modes. FocusMetering is built with a back-reference to this
 * control and mirrors its active flag.
 */
package control;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import camera.CameraRequest;
import core.CameraOperationException;
import core.CaptureBuilder;
import core.ImmutableOptions;
import core.MutableOptions;
import java.util.ArrayList;
import java.util.List;
import options.CaptureOptions;
import scheduling.DelayScheduler;

/** The camera control: zoom, characteristics, result listeners, focus and metering, and the requests it issues. */
public final class CaptureControl {
    public final CameraCharacteristics characteristics;
    public final ZoomControl zoomControl;
    public final CallbackRegistry callbackRegistry = new CallbackRegistry();
    public final FocusMetering focusMetering;
    /** Requests issued to the camera; a request's sequence id is its position, from 1. */
    public final ArrayList<CameraRequest> requests = new ArrayList<>();
    /**
     * Starts false, so submit throws until setActive(true) is called.
     */
    private boolean active;

    public CaptureControl(CameraCharacteristics characteristics, DelayScheduler scheduler) {
        this.characteristics = characteristics;
        zoomControl = new ZoomControl(new ZoomImpl(characteristics));
        focusMetering = new FocusMetering(this, scheduler);
    }

    /** The camera turns the control on when it opens and off when it closes. */
    public void setActive(boolean active) {
        this.active = active;
        // Copied into FocusMetering so that both objects hold the same flag.
        focusMetering.active = active;
    }

    public void submit(CameraRequest request) {
        if (!active) {
            throw new CameraOperationException("Camera is not active.");
        }
        requests.add(request);
    }

    public void submitRequests(List<CameraRequest> list) {
        // The flag cannot change inside this loop, so an inactive control throws on the first
        // request and the list gets either all of the requests or none.
        for (CameraRequest request : list) {
            submit(request);
        }
    }

    /** Issues the session's repeating request with the metering regions in force; returns the last sequence id. */
    public long updateSessionConfig() {
        if (active) {
            MutableOptions options = MutableOptions.create();
            options.insert(CaptureOptions.keyOption(CaptureRequest.CONTROL_AF_REGIONS), focusMetering.afRects);
            options.insert(CaptureOptions.keyOption(CaptureRequest.CONTROL_AE_REGIONS), focusMetering.aeRects);
            options.insert(CaptureOptions.keyOption(CaptureRequest.CONTROL_AWB_REGIONS), focusMetering.awbRects);
            CaptureBuilder builder = new CaptureBuilder();
            builder.templateType = focusMetering.template;
            builder.repeating = true;
            builder.addOptions(new CaptureOptions(ImmutableOptions.from(options)));
            builder.addCallback(callbackRegistry);
            submit(builder.build());
        }
        // The count equals the id of the newest request; when inactive nothing is added, so it
        // returns the previous id, or 0 when none was issued.
        return requests.size();
    }

    /** The preferred AF mode when the camera has it, else continuous picture, else auto, else off. */
    public int supportedAfMode(int preferred) {
        return pick(characteristics.get(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES), preferred, CameraMetadata.CONTROL_AF_MODE_CONTINUOUS_PICTURE, CameraMetadata.CONTROL_AF_MODE_AUTO);
    }

    /** The preferred AE mode when the camera has it, else on, else off. */
    public static int supportedAeMode(CameraCharacteristics characteristics, int preferred) {
        return pick(characteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES), preferred, CameraMetadata.CONTROL_AE_MODE_ON);
    }

    /**
     * Tries the wanted modes in order and returns the first one the camera lists; null
     * availability counts as empty. Example: available {0, 1, 4} with AF preferred 3 skips 3,
     * finds continuous picture (4), and returns 4.
     */
    private static int pick(int[] available, int... wanted) {
        for (int mode : wanted) {
            for (int have : available == null ? new int[0] : available) {
                if (have == mode) {
                    return mode;
                }
            }
        }
        // 0 is the OFF mode for both AF and AE.
        return 0;
    }

    public void addListener(FocusResultListener listener) {
        // The listener stays until its onCaptureResult returns true; adding an equal listener
        // twice keeps a single entry.
        callbackRegistry.listeners.add(listener);
    }
}
