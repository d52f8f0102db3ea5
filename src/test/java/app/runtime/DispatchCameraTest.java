/*
 * Drives DispatchTask variants against a CaptureControl built on faked camera characteristics.
 * start() runs a MeteringAction at once and returns its ResultCompleter. afState() plays camera
 * results into every callback of the requests the control recorded, and failure() unwraps the
 * completer's error. JUnit builds a fresh instance for each test, so the control, its
 * FocusMetering and the recorded requests never carry over between tests.
 */
package app.runtime;

import static android.hardware.camera2.CameraCharacteristics.*;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.PointF;
import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.MeteringRectangle;
import android.util.Rational;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import app.channel.Dispatcher;
import app.channel.MeteringAction;
import camera.CameraRequest;
import control.CaptureControl;
import control.FocusMetering;
import core.CameraInfoHolder;
import core.CaptureBuilder;
import futures.ResultCompleter;
import java.time.Duration;
import java.util.*;
import java.util.concurrent.ExecutionException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.TotalCaptureResultBuilder;
import pipeline.CaptureNode;
import pipeline.OutputSpec;
import scheduling.DelayScheduler;
import session.SessionNode;

@RunWith(RobolectricTestRunner.class)
public class DispatchCameraTest {
    CaptureControl control = control();
    FocusMetering fm = control.focusMetering;
    PointF mid = new PointF(.5f, .5f);

    static CaptureControl control() {
        // The 4000 × 3000 active array is the frame that normalised points map into. One AF and
        // one AE region are allowed, so each point list yields at most one rectangle.
        CameraCharacteristics c = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(c).set(SENSOR_INFO_ACTIVE_ARRAY_SIZE, new Rect(0, 0, 4000, 3000));
        shadowOf(c).set(CONTROL_MAX_REGIONS_AF, 1);
        shadowOf(c).set(CONTROL_MAX_REGIONS_AE, 1);
        shadowOf(c).set(CONTROL_AF_AVAILABLE_MODES, new int[] {1, 4});
        shadowOf(c).set(CONTROL_AE_AVAILABLE_MODES, new int[] {0, 1});
        return new CaptureControl(c, new DelayScheduler());
    }

    ResultCompleter start(List<PointF> af, List<PointF> ae, long autoCancel) {
        ResultCompleter f = new ResultCompleter();
        new DispatchTask(fm, f, new MeteringAction(af, ae, List.of(mid), autoCancel), 13).run();
        return f;
    }

    static String failure(ResultCompleter f) {
        return assertThrows(ExecutionException.class, f::get).getCause().getMessage();
    }

    /**
     * Feeds one result with the given AF state and sequence id to every callback of every recorded
     * request, as a finished camera frame would.
     */
    void afState(int state, int sequence) {
        TotalCaptureResult result = TotalCaptureResultBuilder.newBuilder().set(CaptureResult.CONTROL_AF_STATE, state).setSequenceId(sequence).build();
        for (CameraRequest request : control.requests) {
            request.callbacks.forEach(c -> c.onCaptureCompleted(null, null, result));
        }
    }

    @Test
    public void observerGetsCameraState() {
        List<Object> got = new ArrayList<>();
        ArrayList<CameraInfoHolder> cameras = new ArrayList<>(List.of(new CameraInfoHolder("0", live("open")), new CameraInfoHolder("1", live("closed"))));
        // Camera "1" is found and its value "closed" is delivered to the observer; the unknown id
        // "9" delivers nothing.
        new DispatchTask(cameras, (Observer<Object>) got::add, "1", 2).run();
        new DispatchTask(cameras, (Observer<Object>) got::add, "9", 2).run();
        assertEquals(List.of("closed"), got);
    }

    static MutableLiveData<Object> live(Object state) {
        MutableLiveData<Object> data = new MutableLiveData<>();
        data.setValue(state);
        return data;
    }

    @Test
    public void readyFlagPicksOneAction() {
        StringBuilder s = new StringBuilder();
        SessionNode session = new SessionNode(control);
        session.ready = true;
        // Only the session is marked ready, so it runs the first runnable and the capture node
        // runs the second, giving "fr".
        new DispatchTask(new CaptureNode(control), (Runnable) () -> s.append('r'), (Runnable) () -> s.append('f'), 4).run();
        new DispatchTask(session, (Runnable) () -> s.append('r'), (Runnable) () -> s.append('f'), 8).run();
        assertEquals("fr", s.toString());
    }

    @Test
    public void submitCompletesOrFails() throws Exception {
        CameraRequest request = new CaptureBuilder().build();
        ResultCompleter ok = new ResultCompleter(), bad = new ResultCompleter();
        // Submitting before setActive(true) fails. After activation the request is recorded on the
        // control and the completer finishes with null.
        new DispatchTask(new SessionNode(control), request, bad).run();
        control.setActive(true);
        new DispatchTask(new CaptureNode(control), request, ok).run();
        assertNull(ok.get());
        assertEquals(List.of(request), control.requests);
        assertEquals("Camera is not active.", failure(bad));
    }

    @Test
    public void dispatcherDelivers() {
        OutputSpec spec = new OutputSpec();
        new DispatchTask(new Dispatcher(), spec, Map.entry("k", 1), 6).run();
        assertEquals(Map.of("k", 1), spec.outputs);
    }

    @Test
    public void focusLocks() throws Exception {
        control.setActive(true);
        // The point (2, 0) lies outside the unit square and is skipped. The centre then gives 15%
        // of 4000 × 3000, a 600 × 450 rectangle centred at (2000, 1500), so left is 1700 and top
        // is 1275, with weight 1000. The AE point (0, 0) centres the same size on the corner and
        // is clipped to 300 × 225.
        ResultCompleter f = start(List.of(new PointF(2, 0), mid, mid), List.of(new PointF(0, 0)), 0);
        assertArrayEquals(new MeteringRectangle[] {new MeteringRectangle(1700, 1275, 600, 450, 1000)}, fm.afRects);
        assertArrayEquals(new MeteringRectangle[] {new MeteringRectangle(0, 0, 300, 225, 1000)}, fm.aeRects);
        assertEquals(0, fm.awbRects.length);
        CameraRequest session = control.requests.get(0), trigger = control.requests.get(1);
        assertSame(fm.afRects, session.options.get(CaptureRequest.CONTROL_AF_REGIONS));
        assertTrue(trigger.repeating);
        assertEquals(Map.of(CaptureRequest.CONTROL_AF_TRIGGER, 1, CaptureRequest.CONTROL_AE_MODE, 1), trigger.options);
        // AF state 3 leaves the run pending. State 4 on the same sequence completes it with true
        // and unregisters its capture listener.
        afState(3, 1);
        assertFalse(f.isDone());
        afState(4, 1);
        assertEquals(true, f.getNow(null));
        assertTrue(control.callbackRegistry.listeners.isEmpty());
    }

    @Test
    public void focusErrorPaths() throws Exception {
        assertEquals("Camera is not active.", failure(start(List.of(mid), List.of(), 0)));
        control.setActive(true);
        // A single out-of-range point leaves no region, so the run fails.
        assertTrue(failure(start(List.of(new PointF(-1, 0)), List.of(), 0)).startsWith("None of the specified"));
        // A 16:9 preview on the 4:3 sensor shows a 4000 × 2250 band starting at y 375. So the
        // third run's point with y 0 maps to 375, and its 450-high rectangle starts at 150.
        fm.previewAspectRatio = new Rational(16, 9);
        ResultCompleter first = start(List.of(new PointF(.5f, 0)), List.of(), 0);
        // Starting again cancels the pending run. The second run then gets no AF result and
        // completes with false after 5000 ms of looper time.
        ResultCompleter second = start(List.of(mid), List.of(), 0);
        assertEquals("Cancelled by another startFocusAndMetering()", failure(first));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertEquals(false, second.get());
        // autoCancel is in milliseconds: 1000 ms later the run is cancelled and the AF regions are
        // cleared.
        ResultCompleter third = start(List.of(new PointF(.5f, 0)), List.of(), 1000);
        assertEquals(new MeteringRectangle(1700, 150, 600, 450, 1000), fm.afRects[0]);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals("Cancelled by cancelFocusAndMetering()", failure(third));
        assertEquals(0, fm.afRects.length);
    }
}
