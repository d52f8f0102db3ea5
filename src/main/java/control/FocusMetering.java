/*
 * Holds the focus and metering state of one CaptureControl: the AF, AE and AWB regions that its
 * repeating request sends, the template to use, and the completer of the request in progress.
 * meteringRectangles maps normalised view points to sensor rectangles. complete settles the
 * running request; cancel clears the regions, reissues the session config, and fails a pending
 * request.
 */
package control;

import android.graphics.PointF;
import android.graphics.Rect;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.params.MeteringRectangle;
import android.util.Rational;
import core.CameraOperationException;
import futures.ResultCompleter;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;
import scheduling.DelayScheduler;

/** Focus and metering: the regions in force, the running request and its timeouts (DispatchTask kind 13). */
public final class FocusMetering {
    /**
     * One shared zero-length array: the three region fields start at it, and cancel resets them to
     * it.
     */
    public static final MeteringRectangle[] EMPTY_RECTANGLES = new MeteringRectangle[0];
    /** A region's edge, as a share of the crop region's. */
    private static final float REGION_SIZE = 0.15f;

    public final CaptureControl control;
    public final DelayScheduler scheduler;
    /**
     * Mirrors CaptureControl's flag through its setActive.
     */
    public boolean active;
    public Rational previewAspectRatio;
    public int template = CameraDevice.TEMPLATE_PREVIEW;
    public FocusResultListener sessionListener;
    public ResultCompleter focusCompleter;
    public Future<?> autoCancelFuture;
    public Future<?> timeoutFuture;
    public MeteringRectangle[] afRects = EMPTY_RECTANGLES;
    public MeteringRectangle[] aeRects = EMPTY_RECTANGLES;
    public MeteringRectangle[] awbRects = EMPTY_RECTANGLES;
    public boolean focusing;
    public boolean focusFinished;
    public int focusState;
    public long focusSequence;

    FocusMetering(CaptureControl control, DelayScheduler scheduler) {
        this.control = control;
        this.scheduler = scheduler;
    }

    /**
     * Up to maxRegions of the points inside [0, 1]², each the centre of a region in the crop region as a view of
     * the given aspect ratio shows it (the middle of the crop). The mode (1 AF, 2 AE, 4 AWB) maps alike.
     */
    public List<MeteringRectangle> meteringRectangles(List<PointF> points, int maxRegions, Rational aspectRatio, Rect crop, int meteringMode) {
        ArrayList<MeteringRectangle> list = new ArrayList<>();
        // Example: aspect ratio 16/9 with a 4000x3000 crop at the origin gives a ratio of 1.333,
        // scaleX 1 and scaleY 0.75; the point (0.5, 0) then maps to centre (2000, 375), and with
        // half sizes 300 and 225 the region is (1700, 150, 2300, 600).
        float ratio = aspectRatio.floatValue() * crop.height() / crop.width();
        // A ratio above 1 means the view is wider than the crop, so only the vertical span
        // shrinks; below 1 the horizontal span does.
        float scaleX = Math.min(1, ratio);
        float scaleY = Math.min(1, 1 / ratio);
        for (PointF point : points) {
            // Checked before each point, so skipped points do not count toward the limit, and
            // maxRegions 0 gives an empty list.
            if (list.size() == maxRegions) {
                break;
            }
            if (point.x < 0 || point.x > 1 || point.y < 0 || point.y > 1) {
                continue;
            }
            // Only the offset from the centre is scaled, so the view's middle maps to the crop's
            // middle.
            float x = crop.left + crop.width() * (0.5f + (point.x - 0.5f) * scaleX);
            float y = crop.top + crop.height() * (0.5f + (point.y - 0.5f) * scaleY);
            float halfWidth = REGION_SIZE * crop.width() / 2;
            float halfHeight = REGION_SIZE * crop.height() / 2;
            Rect region = new Rect(Math.round(x - halfWidth), Math.round(y - halfHeight), Math.round(x + halfWidth), Math.round(y + halfHeight));
            // Regions near an edge overflow the crop and are clipped here: the point (0, 0) in the
            // example gives (-300, 150, 300, 600), cut to (0, 150, 300, 600).
            region.intersect(crop);
            list.add(new MeteringRectangle(region, MeteringRectangle.METERING_WEIGHT_MAX));
        }
        return list;
    }

    /** Ends the running request with whether focus locked. */
    void complete(boolean locked) {
        focusing = false;
        focusFinished = true;
        if (focusCompleter != null) {
            focusCompleter.complete(locked);
            // Cleared after use, so a later complete or cancel leaves the settled request alone.
            focusCompleter = null;
        }
    }

    /** Drops the regions; a request still running fails. */
    void cancel() {
        afRects = aeRects = awbRects = EMPTY_RECTANGLES;
        focusing = false;
        // The cleared regions go out as a new repeating request when the control is active;
        // otherwise nothing is submitted.
        control.updateSessionConfig();
        if (focusCompleter != null) {
            focusCompleter.fail(new CameraOperationException("Cancelled by cancelFocusAndMetering()"));
            focusCompleter = null;
        }
    }
}
