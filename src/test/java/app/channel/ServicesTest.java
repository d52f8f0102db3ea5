/*
 * Robolectric checks for the measurement services built around AppCore. They cover consent
 * strings, session start, expiry and shutdown, event logging and stored event URLs, and small
 * helpers for tasks, flows, timestamps, swipe dismissal, list bounds and holder payloads. Most
 * tests build handlers over the shared core, then inspect the events it recorded, its preferences,
 * or the logs Robolectric captured.
 */
package app.channel;

import static app.channel.ConsentSource.*;
import static app.channel.ConsentType.*;
import static app.intrinsics.SuspendMarker.COROUTINE_SUSPENDED;
import static java.util.Arrays.asList;
import static java.util.stream.Collectors.toList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.BroadcastReceiver.PendingResult;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.Looper;
import android.os.Process;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;
import androidx.profileinstaller.ProfileInstallReceiver;
import app.bridge.TypedHolder;
import app.config.Config;
import app.continuation.Continuation;
import app.coroutines.SuspendFrame;
import app.firebase.FirebaseApp;
import app.flow.Collector;
import app.flow.UpstreamFlow;
import app.function.ValueConsumer;
import app.list.ListLayout;
import app.list.ListLayoutParams;
import app.provider.AppHolder;
import app.tasks.CancellableTask;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.behavior.SwipeDismissBehavior;
import java.io.IOException;
import java.util.*;
import java.util.concurrent.*;
import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
    final Context ctx = RuntimeEnvironment.getApplication();
    final AppCore core = new AppCore(new Config());
    /**
     * Session handler built over the core's session manager and shared by the session and
     * foreground tests.
     */
    final ChannelHandler sessions = new ChannelHandler(core.getSessionManager(), 2);
    final List<Object> got = new ArrayList<>();

    /**
     * A minimal continuation that keeps whatever it is resumed with, so the outcome of a task or
     * flow can be read from r.
     */
    static class K implements SuspendFrame {
        Object r;
        public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
        public void resumeWith(Object o) { r = o; }
    }

    static List<String> logs(String tag) {
        // Each entry becomes its priority number followed by its message; for example, Log.DEBUG
        // with "d" gives "3d".
        return ShadowLog.getLogsForTag(tag).stream().map(l -> l.type + l.msg).collect(toList());
    }

    List<String> events() {
        // Joins the first three fields of each recorded event with spaces, for example "auto _s
        // Bundle[{_sid=12345678}]".
        return core.events.events.stream().map(e -> e[0] + " " + e[1] + " " + e[2]).collect(toList());
    }

    @Test
    public void consentString() {
        ChannelHandler c = new ChannelHandler(0);
        // The consent string is rebuilt from the current state on every toString, so each setter
        // call shows up in the next comparison.
        assertEquals("1UU", c.toString());
        c.setConsentSource(AD_STORAGE, -30);
        c.setConsent(ANALYTICS_STORAGE, API);
        assertEquals("1TA", c.toString());
        c.setConsentSource(AD_STORAGE, 0);
        c.setConsentSource(ANALYTICS_STORAGE, 7);
        assertEquals("1AU", c.toString());
    }

    @Test
    public void sessionsStartExpireAndStopWhenDisabled() {
        SessionPrefs p = core.prefs;
        p.refererSource.set("ads");
        // t is 12,345,678,900 ms; dividing by 1000 gives the session id 12345678 in seconds.
        long t = 12_345_678_900L;
        sessions.startSession(t);
        // The first start logs _s with the id and, because a referrer was stored, logs _ssr
        // carrying it under _ffr.
        assertEquals(asList("auto _s Bundle[{_sid=12345678}]", "auto _ssr Bundle[{_ffr=ads}]"), events());
        assertEquals(12345678L, core.events.userProperties.get("_sid"));
        assertEquals(12345678L, (long) p.sessionId.get());
        assertFalse(p.firstSession.get());
        // A call one minute later starts nothing, so the count stays at 2.
        sessions.startSession(t += 60_000);
        assertEquals(2, events().size());
        // A call 1,800,001 ms after the previous one (1,860,001 ms after the first start) starts a
        // new session: 12,347,538,901 / 1000 gives the id 12347538.
        sessions.startSession(t += 1_800_001);
        assertEquals("auto _s Bundle[{_sid=12347538}]", events().get(2));
        // With the core disabled, startSession throws IllegalStateException.
        core.enabled = false;
        assertThrows(IllegalStateException.class, () -> sessions.startSession(0));
        // startNewSession still adds a fourth event. lastSessionStart keeps t from the last real
        // start, so the 0 passed here is not stored.
        sessions.startNewSession(0);
        assertEquals(4, events().size());
        assertEquals(t, (long) p.lastSessionStart.get());
    }

    @Test
    public void foregroundStartsSessionAndDebugLogging() {
        RunningAppProcessInfo info = new RunningAppProcessInfo();
        info.pid = Process.myPid();
        // At importance 400 no session starts and firstSession stays true; at 100 a session starts
        // and the foreground message is logged at debug.
        info.importance = 400;
        shadowOf((ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(asList(info));
        sessions.checkForeground();
        assertTrue(core.prefs.firstSession.get());
        assertEquals(0, events().size());
        info.importance = 100;
        sessions.checkForeground();
        assertEquals("auto _s", events().get(0).substring(0, 7));
        assertTrue(logs("Measurement").contains(Log.DEBUG + "Detected application was in foreground"));
        // isDebugLoggable turns true only after ShadowLog marks the Measurement tag as loggable at
        // DEBUG.
        ChannelHandler debug = new ChannelHandler(new Config(), core);
        assertFalse(debug.isDebugLoggable());
        ShadowLog.setLoggable("Measurement", Log.DEBUG);
        assertTrue(debug.isDebugLoggable());
    }

    @Test
    public void measurement() throws Exception {
        TypedHolder m = new TypedHolder(new ScionProxy(core), 0);
        // The expected logs show levels 1 to 5 reaching debug, error, warn, verbose and info. Up
        // to three arguments are joined after ": ", and the four-argument call logs only its
        // message.
        m.logEvent(1, "d", asList(), false, false);
        m.logEvent(2, "e", asList(1), false, true);
        m.logEvent(5, "w", asList(1, 2), true, false);
        m.logEvent(4, "v", asList(1, 2, 3), false, false);
        m.logEvent(3, "i", asList(1, 2, 3, 4), false, false);
        Bundle b = new Bundle();
        b.putString("a", "1");
        // A null origin is accepted on this path, while "app" throws IllegalStateException.
        new TypedHolder(core.events, 3).dispatchEvent(null, "x", b);
        assertThrows(IllegalStateException.class, () -> new TypedHolder(core.events, 3).dispatchEvent("app", "x", b));
        // Runnable::run does the service's work on the calling thread, so its logs and events can
        // be checked right away.
        TypedHolder service = new TypedHolder(new MeasurementService(core, Runnable::run), 0);
        service.dispatchEvent("", "ev", b);
        service.dispatchEvent("app", "ev", b);
        assertEquals(asList(Log.DEBUG + "d", Log.ERROR + "e: 1", Log.WARN + "w: 1, 2", Log.VERBOSE + "v: 1, 2, 3", Log.INFO + "i",
                Log.ERROR + "AppId not known when logging event: ev"), logs("Measurement"));
        assertEquals(asList("auto _err Bundle[{a=1}]", "app ev Bundle[{a=1}]"), events());

        TypedHolder store = new TypedHolder(core, 0);
        assertFalse(store.isUploadDue());
        // Storing from the test thread throws. The same call succeeds on core.scheduler, and get()
        // waits for it and rethrows any failure.
        assertThrows(IllegalStateException.class, () -> store.storeEventUrl("", b));
        FutureTask<Void> onWorker = new FutureTask<>(() -> store.storeEventUrl("", b), null);
        core.scheduler.execute(onWorker);
        onWorker.get();
        assertEquals("auto?a=1", core.prefs.eventUrl.get());
        assertFalse(store.isUploadDue());
        // A fresh store is not due; back-dating its time by 3,600,001 ms makes the upload due.
        core.prefs.eventUrlTime.set(System.currentTimeMillis() - 3_600_001);
        assertTrue(store.isUploadDue());

        // "T" maps to TCF, while null, an empty string and the longer "TA" all give UNSET.
        assertEquals(TCF, TypedHolder.fromStatusCode("T").payload);
        for (String s : asList(null, "", "TA")) assertEquals(UNSET, TypedHolder.fromStatusCode(s).payload);
    }

    @Test
    public void installationsPerApp() {
        // The handler caches its value: repeated get returns the same object, and a handler over
        // another app returns a different one.
        ChannelHandler s = new ChannelHandler(new AppHolder(new FirebaseApp()), 15);
        assertSame(s.get(), s.get());
        assertNotSame(s.get(), new ChannelHandler(new AppHolder(new FirebaseApp()), 15).get());
    }

    @Test
    public void profileInstallerDiagnostics() {
        // The receiver needs a pending result before its result code can be set.
        ProfileInstallReceiver r = new ProfileInstallReceiver();
        r.setPendingResult(new PendingResult(0, null, null, 0, true, false, null, 0, 0));
        ChannelHandler d = new ChannelHandler(r, 0);
        IOException e = new IOException();
        // Result 7 with an exception sets the code and logs at error with that throwable attached;
        // result 1 and the compressed diagnostic log at debug.
        d.onInstallResult(7, e);
        assertEquals(7, r.getResultCode());
        d.onInstallResult(1, null);
        d.logProfileCompressed();
        assertEquals(asList(Log.ERROR + "RESULT_IO_EXCEPTION", Log.DEBUG + "RESULT_INSTALL_SUCCESS", Log.DEBUG + "DIAGNOSTIC_PROFILE_IS_COMPRESSED"),
                logs("ProfileInstaller"));
        assertSame(e, ShadowLog.getLogsForTag("ProfileInstaller").get(0).throwable);
    }

    @Test
    public void timestamps() {
        ChannelHandler h = new ChannelHandler(11);
        // Only a rise counts: 5 and then 7 are accepted, while 5, 3 and 0 are refused, leaving 7
        // current.
        for (long[] c : new long[][] {{5, 1}, {7, 1}, {5, 0}, {3, 0}, {0, 0}}) assertEquals(c[1] == 1, h.updateIfGreater(c[0]));
        assertTrue(h.isCurrent(7));
        // Timestamps start no lower than System.nanoTime, strictly increase, and the latest one is
        // current.
        long now = System.nanoTime(), a = h.nextTimestamp(), b = h.nextTimestamp();
        assertTrue(a >= now && b > a && h.isCurrent(b));
    }

    Object resume(CancellableTask task) {
        K k = new K();
        // Completes the task through a continuation wrapping K, then reads back what K was resumed
        // with.
        new ChannelHandler(new Continuation(k), 0).onComplete(task);
        return k.r;
    }

    @Test
    public void tasksAndFlows() {
        Exception e = new Exception();
        // Success resumes with the value and cancellation with null. An exception produces
        // Result.Failure even when the cancelled flag is also set.
        assertEquals(5, resume(new CancellableTask(5, null, false)));
        assertNull(resume(new CancellableTask(5, null, true)));
        assertSame(e, ((Result.Failure) resume(new CancellableTask(null, e, true))).exception);

        Collector sink = (v, k) -> { got.add(v); return Unit.INSTANCE; };
        // A flow that emits 1 and 2 finishes with Unit; one that returns COROUTINE_SUSPENDED
        // passes that marker back unchanged.
        assertSame(Unit.INSTANCE, new ChannelHandler((UpstreamFlow) (c, k) -> { c.emit(1, k); return c.emit(2, k); }, 0).collect(sink, new K()));
        assertSame(COROUTINE_SUSPENDED, new ChannelHandler((UpstreamFlow) (c, k) -> COROUTINE_SUSPENDED, 0).collect(sink, new K()));
        // Every collection path feeds the same sink, so got fills in order 1 to 5.
        new TypedHolder((c, k) -> c.emit(3, k)).collect(sink, new K());
        new TypedHolder(FlowKt.flowOf(4), 0).collect(sink, new K());
        new ChannelHandler((ValueConsumer) got::add, 0).onValue(5);
        assertEquals(asList(1, 2, 3, 4, 5), got);
        // onError logs the throwable under ObserverToConsumerAdapter as the first entry for that
        // tag.
        new ChannelHandler(0).onError(e);
        assertSame(e, ShadowLog.getLogsForTag("ObserverToConsumerAdapter").get(0).throwable);
    }

    @Test
    public void taskListenersReleaseLatch() {
        // Success, failure and cancellation each count the kind-7 latch down to zero.
        for (Task<Object> task : List.<Task<Object>>of(Tasks.forResult("done"), Tasks.forException(new Exception()), Tasks.forCanceled())) {
            TypedHolder h = new TypedHolder(7);
            task.addOnSuccessListener(h).addOnFailureListener(h).addOnCanceledListener(h);
            // The task listeners run on the main looper, so it has to be idled before the latch is
            // checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(0, ((CountDownLatch) h.payload).getCount());
        }
    }

    /**
     * Lays out a 50-pixel-wide view with the given directions. It returns the view's left after a
     * dismiss, or -1 when refused; alpha is 0 after a dismiss and 1 otherwise.
     */
    int swipe(SwipeDismissBehavior<View> b, int direction, int layoutDirection) {
        View v = new View(ctx);
        v.setLayoutDirection(layoutDirection);
        v.layout(0, 0, 50, 10);
        b.swipeDirection = direction;
        boolean done = new TypedHolder(b, 0).canSwipeDismiss(v);
        assertEquals(done ? 0f : 1f, v.getAlpha(), 0);
        return done ? v.getLeft() : -1;
    }

    @Test
    public void swipeDismiss() {
        // The app must declare RTL support for layout direction 1 to take effect.
        ctx.getApplicationInfo().flags |= ApplicationInfo.FLAG_SUPPORTS_RTL;
        SwipeDismissBehavior<View> b = new SwipeDismissBehavior<>();
        // Direction 0 follows the layout: left-to-right ends at 50 and right-to-left at -50.
        // Direction 1 reverses both.
        assertEquals(asList(50, -50, -50, 50), asList(swipe(b, 0, 0), swipe(b, 0, 1), swipe(b, 1, 0), swipe(b, 1, 1)));
        // A behaviour that refuses every view never dismisses.
        assertEquals(-1, swipe(new SwipeDismissBehavior<View>() {
            public boolean canSwipeDismissView(View view) { return false; }
        }, 0, 0));
    }

    @Test
    public void listChildBounds() {
        ListLayout list = new ListLayout(ctx);
        View child = new View(ctx);
        ListLayoutParams lp = new ListLayoutParams(80, 10);
        lp.setMargins(8, 0, 8, 0);
        lp.decorInsets.set(4, 0, 4, 0);
        list.addView(child, lp);
        list.setPadding(5, 0, 7, 0);
        // The parent is 200 wide with padding 5 and 7; the child spans 20 to 100 with 8-pixel
        // margins and 4-pixel decor insets.
        list.layout(0, 0, 200, 50);
        child.layout(20, 0, 100, 10);
        TypedHolder h = new TypedHolder(list, 0);
        assertSame(child, h.getChildAt(0));
        // Start is the left padding 5; end is 200 - 7 = 193. The child start is 20 - 4 - 8 = 8 and
        // its end 100 + 4 + 8 = 112.
        assertEquals(asList(5, 193, 8, 112), asList(h.getParentStart(), h.getParentEnd(), h.getChildStart(child), h.getChildEnd(child)));
    }

    @Test
    public void batchesAndPayloads() {
        // Only whole batches count: 5 items in batches of 2 give 2, and 0 items give 0.
        assertEquals(2, TypedHolder.countBatches(5, 2));
        assertEquals(0, TypedHolder.countBatches(0, 2));
        // The kind passed to the constructor decides the payload's type.
        assertTrue(new TypedHolder(7).payload instanceof CountDownLatch);
        assertTrue(new TypedHolder(24).payload instanceof ConcurrentHashMap);
        assertTrue(new TypedHolder(27).payload instanceof SparseIntArray);
        assertTrue(new TypedHolder(1).payload instanceof HashSet);
    }
}
