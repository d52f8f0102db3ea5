/*
 * Runs DispatchTask and CallbackRunnable variants against Robolectric fakes and checks their
 * visible effects. Those effects are listener calls collected in log, logcat lines read back per
 * tag through logs(), and state left on the objects passed in. Font loading is the one
 * asynchronous path: load() builds a LoadController, advances the main looper 500 ms and then
 * polls until a listener reports. installFonts() decides whether that load succeeds.
 */
package app.runtime;

import static android.os.Looper.getMainLooper;
import static java.util.stream.Collectors.toList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.*;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCaptureSession;
import android.os.OutcomeReceiver;
import android.view.Surface;
import android.webkit.ClientCertRequest;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import app.channel.MessageChannel;
import callbacks.StateCallbackWrapper;
import control.TrackedRequest;
import core.ProxyRegistry;
import core.ResultHolder;
import crashreport.CrashReporter;
import events.PendingEvents;
import holders.ListenerHolder;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.StandardMethodCodec;
import java.io.ByteArrayInputStream;
import java.lang.reflect.Proxy;
import java.security.Principal;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.time.Duration;
import java.util.*;
import java.util.regex.Pattern;
import monitor.ListenerMonitor;
import org.apache.tika.metadata.Metadata;
import org.apache.tika.parser.external.ExternalParser;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import provider.PendingValue;
import requests.RequestHandle;
import sources.EmptySource;
import state.StateReceiver;
import webviewclient.WebViewClientApi;
import webviewclient.WebViewClientHost;

@RunWith(RobolectricTestRunner.class)
public class RuntimeTest {
    Context ctx = RuntimeEnvironment.getApplication();
    PackageManager pm = ctx.getPackageManager();
    List<Object> log = new ArrayList<>();
    LifecycleOwner owner = () -> null;

    InitListener listener() {
        return new InitListener() {
            public void onInitialized() { log.add("init"); }
            public void onFailed() { log.add("failed"); }
        };
    }

    static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(l -> l.msg).collect(toList());
    }

    @Test
    public void callbacks() {
        // run() still reaches the listener after the source list is cleared, so CallbackRunnable
        // keeps its own copy of the listeners. A non-null throwable routes the call to onFailed
        // instead.
        ArrayList<InitListener> list = new ArrayList<>(List.of(listener()));
        CallbackRunnable ok = new CallbackRunnable(list, 1, null);
        list.clear();
        ok.run();
        new CallbackRunnable(List.of(listener()), 2, new Exception()).run();
        // The receiver and the holder get the task's integer (5 and 6), not the last argument. A
        // holder with no listener does nothing, while a null listener list throws at construction.
        new CallbackRunnable((StateReceiver) log::add, 5, 1).run();
        new CallbackRunnable(new ListenerHolder(log::add), 6, 2).run();
        new CallbackRunnable(new ListenerHolder(null), 7, 2).run();
        assertEquals(List.of("init", "failed", 5, 6), log);
        assertThrows(NullPointerException.class, () -> new CallbackRunnable(null, 1, null));
    }

    /**
     * Installs a signed system package with a provider registered for the androidx emoji font load
     * action. With it the load ends in state 1 and reports "init"; without it the load ends in
     * state 2 with "failed".
     */
    void installFonts() {
        ApplicationInfo app = new ApplicationInfo();
        app.flags = ApplicationInfo.FLAG_SYSTEM;
        app.packageName = "fonts";
        ProviderInfo p = new ProviderInfo();
        p.authority = "fonts.auth";
        p.packageName = "fonts";
        p.name = "Fonts";
        p.applicationInfo = app;
        PackageInfo info = new PackageInfo();
        info.packageName = "fonts";
        info.applicationInfo = app;
        info.signatures = new Signature[] {new Signature("0a0b")};
        shadowOf(pm).installPackage(info);
        shadowOf(pm).addOrUpdateProvider(p);
        shadowOf(pm).addIntentFilterForProvider(new ComponentName("fonts", "Fonts"), new IntentFilter("androidx.content.action.LOAD_EMOJI_FONT"));
    }

    LoadController load() throws Exception {
        LoadController c = new LoadController(new FontConfig(new BackgroundLoader(ctx)));
        c.initCallbacks.add(listener());
        LifecycleRegistry lifecycle = new LifecycleRegistry(owner);
        // The resume observer removes itself once the owner reaches RESUMED, which leaves no
        // observers.
        lifecycle.addObserver(new LifecycleResumeObserver(null, lifecycle));
        lifecycle.setCurrentState(Lifecycle.State.RESUMED);
        assertEquals(0, lifecycle.getObserverCount());
        // At 499 ms the controller still reports state 3; one more millisecond starts the load.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(499));
        assertEquals(3, c.loadState);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));
        // The load completes off the main looper, so this waits in real time, up to 500 × 10 ms.
        // It drains the looper each round until a listener has logged.
        for (int i = 0; log.isEmpty() && i < 500; i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        return c;
    }

    @Test
    public void fontLoadFailsWithoutProvider() throws Exception {
        assertEquals(2, load().loadState);
        assertEquals(List.of("failed"), log);
    }

    @Test
    public void fontLoads() throws Exception {
        installFonts();
        assertEquals(1, load().loadState);
        assertEquals(List.of("init"), log);
    }

    @Test
    public void initStateTakesPendingValue() {
        PendingValue value = new PendingValue();
        InitState state = new InitState(value);
        // Before a value is provided, both fields hold placeholders. Providing it replaces both,
        // and an InitState made afterwards sees the value at once.
        assertTrue(state.loaderState instanceof EmptySource && state.initializer instanceof PendingEvents);
        value.provide("v");
        assertEquals("v", state.loaderState);
        assertEquals("v", state.initializer);
        assertEquals("v", new InitState(value).initializer);
    }

    @Test
    public void signatures() throws Exception {
        installFonts();
        // Returns the signatures the package manager holds for the package, and throws
        // NameNotFoundException for an unknown one.
        PackageSignatureProvider provider = new PackageSignatureProvider(0);
        assertArrayEquals(new Signature[] {new Signature("0a0b")}, provider.getSignatures(pm, "fonts"));
        assertThrows(PackageManager.NameNotFoundException.class, () -> provider.getSignatures(pm, "none"));
    }

    @Test
    public void resultOrError() {
        ResultHolder holder = new ResultHolder(new OutcomeReceiver<List, Throwable>() {
            public void onResult(List r) { log.add(r); }
            public void onError(Throwable e) { log.add(e); }
        });
        Exception e = new Exception();
        // A non-null throwable goes to onError only. With null, the list reaches onResult.
        new DispatchTask(e, holder, List.of(1), 1).run();
        new DispatchTask(null, holder, List.of(1), 1).run();
        assertEquals(List.of(e, List.of(1)), log);
    }

    @Test
    public void invokeMethodReportsFailures() {
        DartExecutor dart = new DartExecutor();
        StandardMethodCodec codec = StandardMethodCodec.INSTANCE;
        // The handler records the decoded method and arguments, then answers with an error
        // envelope. The channel logs that under MethodResult as "m failed: E bad".
        dart.setMessageHandler("c", (msg, reply) -> {
            log.addAll(List.of(codec.decodeMethodCall(msg)));
            reply.reply(codec.encodeErrorEnvelope("E", "bad", null));
        });
        MessageChannel channel = new MessageChannel(dart, "c", codec, null, 8);
        new DispatchTask(channel, "m", 5, 3).run();
        // With no handler the reply is empty, which is logged as not implemented rather than as a
        // failure.
        dart.setMessageHandler("c", null);
        new DispatchTask(channel, "n", null, 3).run();
        assertEquals(List.of("m", 5), log);
        assertEquals(List.of("m failed: E bad", "n is not implemented"), logs("MethodResult"));
    }

    @Test
    public void webViewClientCallbacksReachDart() {
        DartExecutor dart = new DartExecutor();
        ProxyRegistry registry = new ProxyRegistry(dart);
        WebViewClientHost host = new WebViewClientHost(new WebViewClientApi(registry));
        registry.instanceManager.addDartCreatedInstance(host, 1);
        WebView view = new WebView(ctx);
        ClientCertRequest cert = new ClientCertRequest() {
            public String[] getKeyTypes() { return null; }
            public Principal[] getPrincipals() { return null; }
            public String getHost() { return null; }
            public int getPort() { return 0; }
            public void proceed(PrivateKey k, X509Certificate[] c) {}
            public void ignore() {}
            public void cancel() {}
        };
        String prefix = "dev.flutter.pigeon.webview_flutter_android.WebViewClient.";
        // The fake Dart side records the decoded host, view and request, then replies with a
        // three-element error list. That reply is logged under CompletionCallback as "E: denied".
        dart.setMessageHandler(prefix + "onReceivedClientCertRequest", (msg, reply) -> {
            log.add(registry.codec().decodeMessage(msg));
            reply.reply(registry.codec().encodeMessage(List.of("E", "denied", "")));
        });
        new DispatchTask(host, view, cert, 9).run();
        assertEquals(List.of(List.of(host, view, cert)), log);
        WebResourceRequest request = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {WebResourceRequest.class}, (p, m, a) -> null);
        // No handler is set for requestLoading, so the call ends in a channel-error. The request
        // is still added to the instance manager.
        new DispatchTask(host, view, request, 10).run();
        assertTrue(registry.instanceManager.containsInstance(request));
        // This host was never added to the instance manager, so the call fails with a
        // missing-instance-error logged under PigeonError.
        new DispatchTask(new WebViewClientHost(host.api), view, request, 10).run();
        assertEquals(List.of("E: denied", "channel-error: Unable to establish connection on channel: '" + prefix + "requestLoading'."), logs("CompletionCallback"));
        assertTrue(logs("PigeonError").get(0).startsWith("missing-instance-error: Callback to `WebViewClient.requestLoading` failed"));
    }

    @Test
    public void customKeys() {
        CrashReporter reporter = new CrashReporter(ctx);
        // The key is stored in the reporter's custom keys. A null key is only logged and ignored
        // when the app is not debuggable, and throws IllegalArgumentException when it is.
        new DispatchTask(reporter, "k", "v", 11).run();
        assertEquals(Map.of("k", "v"), reporter.controller.metadata.customKeys.entries);
        ctx.getApplicationInfo().flags &= ~ApplicationInfo.FLAG_DEBUGGABLE;
        new DispatchTask(reporter, null, "v", 11).run();
        assertEquals(List.of("Attempting to set custom attribute with null key, ignoring."), logs("FirebaseCrashlytics"));
        ctx.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        assertThrows(IllegalArgumentException.class, new DispatchTask(reporter, null, "v", 11)::run);
    }

    @Test
    public void parserReadsMetadata() {
        Metadata metadata = new Metadata();
        ExternalParser parser = new ExternalParser(Map.of(Pattern.compile("Title: (.*)"), "title", Pattern.compile("^x=(.*)"), "x"));
        // Each line is matched against every pattern and the first group is stored under that
        // pattern's key. "none" matches nothing, so exactly two entries result.
        new DispatchTask(parser, new ByteArrayInputStream("Title: T\nx=1\nnone".getBytes()), metadata, 12).run();
        assertEquals("T", metadata.get("title"));
        assertEquals("1", metadata.get("x"));
        assertEquals(2, metadata.size());
    }

    @Test
    public void surfacePrepared() {
        Surface surface = new Surface(new SurfaceTexture(0));
        // The wrapper passes onSurfacePrepared through with the surface unchanged.
        new DispatchTask(new StateCallbackWrapper(new CameraCaptureSession.StateCallback() {
            public void onConfigured(CameraCaptureSession s) {}
            public void onConfigureFailed(CameraCaptureSession s) {}
            public void onSurfacePrepared(CameraCaptureSession s, Surface x) { log.add(x); }
        }), null, surface, 14).run();
        assertEquals(List.of(surface), log);
    }

    @Test
    public void monitorDropsHandle() {
        ListenerMonitor monitor = new ListenerMonitor();
        RequestHandle handle = new RequestHandle();
        monitor.handles.add(handle);
        TrackedRequest request = new TrackedRequest();
        // Finishing the request removes its handle from the monitor and logs the request and the
        // monitor under RequestMonitor.
        new DispatchTask(monitor, request, handle, 99).run();
        assertTrue(monitor.handles.isEmpty());
        assertEquals(List.of("RequestListener " + request + " done " + monitor), logs("RequestMonitor"));
    }
}
