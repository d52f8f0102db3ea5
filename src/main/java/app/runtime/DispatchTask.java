/*
 * A Runnable that packs up to three untyped arguments and an integer kind, then runs one of
 * sixteen unrelated actions when executed. The kind decides how first, second and third are cast,
 * so a kind that doesn't match its arguments fails with ClassCastException inside run. The actions
 * include starting a font metadata load, delivering async results, attaching LiveData observers,
 * invoking channel methods, submitting camera requests, relaying WebView client callbacks over
 * message channels, setting crash-report keys, starting focus and metering, and dropping finished
 * request handles.
 */
package app.runtime;

import app.channel.Dispatcher;
import app.channel.MeteringAction;
import app.channel.MessageChannel;

import callbacks.StateCallbackWrapper;

import camera.CameraRequest;

import collections.ListUtil;

import control.CaptureControl;
import control.EmptyCaptureCallback;
import control.FocusMetering;
import control.FocusResultListener;
import control.FocusTimeoutTask;
import control.TrackedRequest;

import core.CameraInfoHolder;
import core.CameraOperationException;
import core.CaptureBuilder;
import core.ImmutableOptions;
import core.MutableOptions;
import core.OptionLevel;
import core.ProxyRegistry;
import core.ResultHolder;

import crashreport.CrashReporter;
import crashreport.ReportController;

import errors.ErrorSink;

import futures.ResultCompleter;

import monitor.ListenerMonitor;

import options.CaptureOptions;

import pipeline.CaptureNode;
import pipeline.OutputSpec;

import reply.CompletionCallback;
import reply.MethodResult;

import requests.RequestHandle;

import scheduling.DelayScheduler;

import session.SessionNode;

import util.Checks;

import webviewclient.InstanceRegistry;
import webviewclient.ReplyHandler;
import webviewclient.WebViewClientApi;
import webviewclient.WebViewClientHost;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Rect;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.MeteringRectangle;
import android.util.Log;
import android.util.Rational;
import android.view.Surface;
import android.webkit.ClientCertRequest;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.google.android.gms.internal.measurement.F1_2;
import com.google.android.gms.internal.measurement.M1_2;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.apache.tika.metadata.Metadata;
import org.apache.tika.parser.external.ExternalParser;

public final class DispatchTask implements Runnable {
    /**
     * Picks the branch in run. Kinds 0 through 14 are handled explicitly, and any other value
     * takes the default branch.
     */
    public final int kind;
    /**
     * The meaning and cast type of all three payloads depend entirely on kind.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    @Override
    public final void run() {
        switch (this.kind) {
            // Kind 0: first is the loader that holds a context, second is the outcome callback and
            // third is the executor used for loading.
            case 0:
                BackgroundLoader backgroundLoader = (BackgroundLoader) this.first;
                M1_2 loadCallback = (M1_2) this.second;
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.third;
                try {
                    FontConfig config = F1_2.a(backgroundLoader.context);
                    // A null config is turned into a RuntimeException, so it reaches the same
                    // failure path as any other error.
                    if (config != null) {
                        FontMetadataLoader metadataLoader = (FontMetadataLoader) config.loader;
                        // The executor is assigned under the loader's lock, so other code that
                        // takes the same lock sees the assignment.
                        synchronized (metadataLoader.lock) {
                            metadataLoader.executor = threadPoolExecutor;
                        }
                        // Wrapping the callback makes the executor shut down after either outcome
                        // is delivered through it.
                        config.loader.onResult(new ShutdownAfterCallback(loadCallback, threadPoolExecutor));
                    } else {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                } catch (Throwable th) {
                    // Any throwable here, including the missing-provider one, goes to the
                    // callback's failure method, and then the executor is shut down directly.
                    loadCallback.a(th);
                    threadPoolExecutor.shutdown();
                }
                break;
            // Kind 1: passes either an error or a result list to the holder's callback. A non-null
            // error takes precedence, and the list is then ignored.
            case 1:
                Throwable error = (Throwable) this.first;
                ResultHolder holder = (ResultHolder) this.second;
                List list = (List) this.third;
                if (error != null) {
                    holder.callback.onError(error);
                    break;
                } else {
                    holder.callback.onResult(list);
                    break;
                }
            // Kind 2: finds a camera info in the list by id and observes its state data forever
            // with the given observer. If there is no match, or the state data is null, no
            // observer is attached.
            case 2:
                ArrayList arrayList = (ArrayList) this.first;
                Observer observer = (Observer) this.second;
                String id = (String) this.third;
                try {
                    int size = arrayList.size();
                    Object match = null;
                    int index = 0;
                    // Find the first entry with the requested id.
                    while (index < size) {
                        Object obj = arrayList.get(index);
                        index++;
                        if (Checks.areEqual(((CameraInfoHolder) obj).getId(), id)) {
                            match = obj;
                            break;
                        }
                    }
                    CameraInfoHolder found = (CameraInfoHolder) match;
                    if (found != null) {
                        LiveData stateData = found.getStateData();
                        if (stateData != null) {
                            stateData.observeForever(observer);
                        }
                    }
                } catch (IllegalArgumentException unused) {
                    break;
                }
                break;
            // Kind 3: invokes the named method on the channel with third as its arguments; a new
            // MethodResult built from the same name handles the reply.
            case 3:
                MessageChannel channel = (MessageChannel) this.first;
                String methodName = (String) this.second;
                channel.invokeMethod(methodName, this.third, new MethodResult(methodName));
                break;
            // Kind 4: runs the first action when the capture node is ready and the fallback action
            // otherwise, so exactly one of the two runs.
            case 4:
                CaptureNode readyNode = (CaptureNode) this.first;
                Runnable readyAction = (Runnable) this.second;
                Runnable fallbackAction = (Runnable) this.third;
                if (readyNode.ready) {
                    readyAction.run();
                } else {
                    fallbackAction.run();
                }
                break;
            // Kind 5: submits the request to the node's target and completes the completer with
            // null. A RuntimeException from submit fails the completer instead of escaping the
            // runnable.
            case 5:
                CaptureNode captureNode = (CaptureNode) this.first;
                CameraRequest captureRequest = (CameraRequest) this.second;
                ResultCompleter captureCompleter = (ResultCompleter) this.third;
                try {
                    captureNode.target.submit(captureRequest);
                    captureCompleter.complete(null);
                } catch (RuntimeException ex) {
                    captureCompleter.fail(ex);
                }
                break;
            // Kind 6: hands an output spec and a map entry to the dispatcher.
            case 6:
                ((Dispatcher) this.first).dispatch((OutputSpec) this.second, (Map.Entry) this.third);
                break;
            // Kind 7 does the same as kind 5, but for a session node's target.
            case 7:
                SessionNode sessionNode = (SessionNode) this.first;
                CameraRequest sessionRequest = (CameraRequest) this.second;
                ResultCompleter sessionCompleter = (ResultCompleter) this.third;
                try {
                    sessionNode.target.submit(sessionRequest);
                    sessionCompleter.complete(null);
                } catch (RuntimeException ex) {
                    sessionCompleter.fail(ex);
                }
                break;
            // Kind 8 does the same as kind 4, but checks the readiness of a session node.
            case 8:
                SessionNode readySession = (SessionNode) this.first;
                Runnable sessionReadyAction = (Runnable) this.second;
                Runnable sessionFallbackAction = (Runnable) this.third;
                if (readySession.ready) {
                    sessionReadyAction.run();
                } else {
                    sessionFallbackAction.run();
                }
                break;
            // Kind 9: forwards a client-certificate request from a WebView over a message channel,
            // only if the host is registered in the instance manager. Otherwise it reports a
            // missing-instance error and sends nothing.
            case 9:
                WebViewClientHost clientHost = (WebViewClientHost) this.first;
                WebView webView = (WebView) this.second;
                ClientCertRequest clientCertRequest = (ClientCertRequest) this.third;
                WebViewClientApi clientApi = clientHost.api;
                CompletionCallback certCallback = new CompletionCallback(9);
                // getClass is called only for its effect: it throws NullPointerException when the
                // api is null, before the argument checks run.
                clientApi.getClass();
                Checks.checkNotNull(webView, "viewArg");
                Checks.checkNotNull(clientCertRequest, "requestArg");
                ProxyRegistry registry = clientApi.registrar;
                // Does the same for the registrar, so a missing registrar fails fast before the
                // instance manager is read.
                registry.getClass();
                InstanceRegistry instances = registry.instanceManager;
                if (!instances.containsInstance(clientHost)) {
                    ErrorSink.report("missing-instance-error", "Callback to `WebViewClient.onReceivedClientCertRequest` failed because native instance was not in the instance manager.", "");
                    break;
                } else {
                    // The payload is the list host, view, request, in that order; the reply goes
                    // to the completion callback through the ReplyHandler.
                    new MessageChannel(registry.messenger, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedClientCertRequest", registry.codec(), null, 7).send(ListUtil.of(clientHost, webView, clientCertRequest), new ReplyHandler(certCallback, 22));
                    break;
                }
            // Kind 10 follows the same steps as kind 9, but for a resource-load request, on its
            // own channel and with a reply handler built with 23.
            case 10:
                WebViewClientHost loadingHost = (WebViewClientHost) this.first;
                WebView loadingWebView = (WebView) this.second;
                WebResourceRequest webResourceRequest = (WebResourceRequest) this.third;
                WebViewClientApi loadingApi = loadingHost.api;
                CompletionCallback loadingCallback = new CompletionCallback(9);
                loadingApi.getClass();
                Checks.checkNotNull(loadingWebView, "webViewArg");
                Checks.checkNotNull(webResourceRequest, "requestArg");
                ProxyRegistry loadingRegistry = loadingApi.registrar;
                loadingRegistry.getClass();
                InstanceRegistry loadingInstances = loadingRegistry.instanceManager;
                if (!loadingInstances.containsInstance(loadingHost)) {
                    ErrorSink.report("missing-instance-error", "Callback to `WebViewClient.requestLoading` failed because native instance was not in the instance manager.", "");
                    break;
                } else {
                    new MessageChannel(loadingRegistry.messenger, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.requestLoading", loadingRegistry.codec(), null, 7).send(ListUtil.of(loadingHost, loadingWebView, webResourceRequest), new ReplyHandler(loadingCallback, 23));
                    break;
                }
            // Kind 11: stores a custom key/value pair in the crash reporter controller's metadata.
            case 11:
                CrashReporter reporter = (CrashReporter) this.first;
                String key = (String) this.second;
                String value = (String) this.third;
                ReportController controller = reporter.controller;
                controller.getClass();
                try {
                    // put can throw IllegalArgumentException, which the catch below either
                    // rethrows or logs.
                    controller.metadata.customKeys.put(key, value);
                } catch (IllegalArgumentException ex) {
                    Context context = controller.context;
                    // Debuggable builds rethrow the bad-key error; other builds, or a null context,
                    // only log it.
                    if (context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                        throw ex;
                    }
                    Log.e("FirebaseCrashlytics", "Attempting to set custom attribute with null key, ignoring.", null);
                }
                break;
            // Kind 12: passes the parser, input stream and metadata to ExternalParser.c.
            case 12:
                ExternalParser.c((ExternalParser) this.first, (InputStream) this.second, (Metadata) this.third);
                break;
            // Kind 13: starts a focus and metering action. It fails at once if the camera is
            // inactive or if none of the AF, AE and AWB points yields a region. Otherwise it
            // supersedes any earlier request, stores the new rectangles, triggers autofocus when
            // AF regions exist, and schedules a 5000 ms timeout plus an optional auto-cancel.
            case 13:
                FocusMetering focusMetering = (FocusMetering) this.first;
                ResultCompleter focusCompleter = (ResultCompleter) this.second;
                MeteringAction action = (MeteringAction) this.third;
                if (!focusMetering.active) {
                    focusCompleter.fail(new CameraOperationException("Camera is not active."));
                } else {
                    Rect cropRect = focusMetering.control.zoomControl.impl.cropRegion();
                    Rational aspectRatio;
                    // The preview aspect ratio is preferred. Without one, the crop region's own
                    // ratio is used; for example, a 4000x3000 crop gives 4000/3000.
                    if (focusMetering.previewAspectRatio != null) {
                        aspectRatio = focusMetering.previewAspectRatio;
                    } else {
                        Rect sensorRect = focusMetering.control.zoomControl.impl.cropRegion();
                        aspectRatio = new Rational(sensorRect.width(), sensorRect.height());
                    }
                    // A null max-regions value becomes 0, and that is the limit meteringRectangles
                    // receives for this metering kind.
                    Integer maxAfRegions = focusMetering.control.characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF);
                    List<MeteringRectangle> afRectangles = focusMetering.meteringRectangles(action.afPoints, maxAfRegions == null ? 0 : maxAfRegions.intValue(), aspectRatio, cropRect, 1);
                    Integer maxAeRegions = focusMetering.control.characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AE);
                    List<MeteringRectangle> aeRectangles = focusMetering.meteringRectangles(action.aePoints, maxAeRegions == null ? 0 : maxAeRegions.intValue(), aspectRatio, cropRect, 2);
                    Integer maxAwbRegions = focusMetering.control.characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AWB);
                    List<MeteringRectangle> awbRectangles = focusMetering.meteringRectangles(action.awbPoints, maxAwbRegions == null ? 0 : maxAwbRegions.intValue(), aspectRatio, cropRect, 4);
                    // The request fails only when all three lists are empty, so a request can go
                    // ahead with just the kinds the camera supports.
                    if (afRectangles.isEmpty() && aeRectangles.isEmpty() && awbRectangles.isEmpty()) {
                        focusCompleter.fail(new IllegalArgumentException("None of the specified AF/AE/AWB MeteringPoints is supported on this camera."));
                    } else {
                        // Detaches the old result listener and fails any pending completer, so an
                        // earlier caller learns it was superseded rather than waiting forever.
                        focusMetering.control.callbackRegistry.listeners.remove(focusMetering.sessionListener);
                        ResultCompleter previousCompleter = focusMetering.focusCompleter;
                        if (previousCompleter != null) {
                            previousCompleter.fail(new CameraOperationException("Cancelled by another startFocusAndMetering()"));
                            focusMetering.focusCompleter = null;
                        }
                        focusMetering.control.callbackRegistry.listeners.remove(null);
                        Future<?> future = focusMetering.autoCancelFuture;
                        if (future != null) {
                            future.cancel(true);
                            focusMetering.autoCancelFuture = null;
                        }
                        // The new completer is stored before the rectangles, the listener and the
                        // timeouts for this request are set up.
                        focusMetering.focusCompleter = focusCompleter;
                        MeteringRectangle[] emptyRectangles = FocusMetering.EMPTY_RECTANGLES;
                        // With a zero-length template, toArray returns that shared constant for an
                        // empty list and a new, correctly typed array otherwise.
                        MeteringRectangle[] afArray = afRectangles.toArray(emptyRectangles);
                        MeteringRectangle[] aeArray = aeRectangles.toArray(emptyRectangles);
                        MeteringRectangle[] awbArray = awbRectangles.toArray(emptyRectangles);
                        DelayScheduler scheduler = focusMetering.scheduler;
                        CaptureControl cameraControl = focusMetering.control;
                        cameraControl.callbackRegistry.listeners.remove(focusMetering.sessionListener);
                        Future<?> autoCancelFuture = focusMetering.autoCancelFuture;
                        if (autoCancelFuture != null) {
                            autoCancelFuture.cancel(true);
                            focusMetering.autoCancelFuture = null;
                        }
                        Future<?> timeoutFuture = focusMetering.timeoutFuture;
                        if (timeoutFuture != null) {
                            timeoutFuture.cancel(true);
                            focusMetering.timeoutFuture = null;
                        }
                        focusMetering.afRects = afArray;
                        focusMetering.aeRects = aeArray;
                        focusMetering.awbRects = awbArray;
                        long sessionUpdateId;
                        // With AF regions, focusing starts and, if the camera is still active, a
                        // repeating AF_TRIGGER_START request is submitted with a required AE mode.
                        // Without AF regions, focus is marked finished at once.
                        if (afArray.length > 0) {
                            focusMetering.focusing = true;
                            focusMetering.focusFinished = false;
                            // The id returned from the session update is passed to the result
                            // listener created below.
                            sessionUpdateId = cameraControl.updateSessionConfig();
                            if (focusMetering.active) {
                                CaptureBuilder builder = new CaptureBuilder();
                                builder.templateType = focusMetering.template;
                                builder.repeating = true;
                                MutableOptions options = MutableOptions.create();
                                options.insert(CaptureOptions.keyOption(CaptureRequest.CONTROL_AF_TRIGGER), CaptureRequest.CONTROL_AF_TRIGGER_START);
                                options.insertWithPriority(CaptureOptions.keyOption(CaptureRequest.CONTROL_AE_MODE), OptionLevel.HIGH_PRIORITY_REQUIRED, CaptureControl.supportedAeMode(focusMetering.control.characteristics, CaptureRequest.CONTROL_AE_MODE_ON));
                                builder.addOptions(new CaptureOptions(ImmutableOptions.from(options)));
                                builder.addCallback(new EmptyCaptureCallback());
                                focusMetering.control.submitRequests(Collections.singletonList(builder.build()));
                            }
                        } else {
                            focusMetering.focusing = false;
                            focusMetering.focusFinished = true;
                            sessionUpdateId = cameraControl.updateSessionConfig();
                        }
                        // Focus state is reset to 0 before the new listener is attached.
                        focusMetering.focusState = 0;
                        // True only when the camera supports CONTROL_AF_MODE_AUTO.
                        boolean autoFocus = cameraControl.supportedAfMode(CaptureRequest.CONTROL_AF_MODE_AUTO) == CaptureRequest.CONTROL_AF_MODE_AUTO;
                        FocusResultListener resultListener = new FocusResultListener(focusMetering, autoFocus, sessionUpdateId);
                        focusMetering.sessionListener = resultListener;
                        cameraControl.addListener(resultListener);
                        // Incrementing the sequence tags this request. For example, if the
                        // previous sequence was 4, both timeout tasks created below carry 5.
                        long sequence = focusMetering.focusSequence + 1;
                        focusMetering.focusSequence = sequence;
                        FocusTimeoutTask timeoutTask = new FocusTimeoutTask(focusMetering, sequence, 0);
                        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                        // The timeout task is scheduled 5000 ms after the start, and its future is
                        // kept so a later start can cancel it.
                        focusMetering.timeoutFuture = scheduler.schedule(timeoutTask, 5000L, timeUnit);
                        long autoCancelDuration = action.autoCancelDuration;
                        // Auto-cancel is scheduled only for a positive duration; zero or a
                        // negative value turns it off.
                        if (autoCancelDuration > 0) {
                            focusMetering.autoCancelFuture = scheduler.schedule(new FocusTimeoutTask(focusMetering, sequence, 1), autoCancelDuration, timeUnit);
                        }
                    }
                }
                break;
            // Kind 14: relays a surface-prepared event to the wrapped session state callback.
            case 14:
                StateCallbackWrapper callbackWrapper = (StateCallbackWrapper) this.first;
                CameraCaptureSession cameraCaptureSession = (CameraCaptureSession) this.second;
                Surface surface = (Surface) this.third;
                callbackWrapper.delegate.onSurfacePrepared(cameraCaptureSession, surface);
                break;
            // Any other kind: logs that the tracked request is done and removes its handle from
            // the monitor's handles.
            default:
                ListenerMonitor monitor = (ListenerMonitor) this.first;
                TrackedRequest trackedRequest = (TrackedRequest) this.second;
                RequestHandle handle = (RequestHandle) this.third;
                monitor.getClass();
                Log.d("RequestMonitor", "RequestListener " + trackedRequest + " done " + monitor);
                monitor.handles.remove(handle);
                break;
        }
    }

    /**
     * General constructor; note that kind comes last, after the three payloads.
     */
    public DispatchTask(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Convenience constructor fixed to kind 5, for submitting a request to a capture node.
     */
    public DispatchTask(CaptureNode captureNode, CameraRequest request, ResultCompleter completer) {
        this.kind = 5;
        this.first = captureNode;
        this.second = request;
        this.third = completer;
    }

    /**
     * Convenience constructor fixed to kind 7, for submitting a request to a session node.
     */
    public DispatchTask(SessionNode sessionNode, CameraRequest request, ResultCompleter completer) {
        this.kind = 7;
        this.first = sessionNode;
        this.second = request;
        this.third = completer;
    }
}
