/*
 * Wraps one untyped payload and a numeric kind so that a single class can act as many unrelated
 * callbacks and adapters: a coroutine Flow, Play services task listeners, a CameraX image reader,
 * a Flutter binary messenger and method-call handler, a swipe-dismiss check, a future resolver, a
 * camera config builder and a list child-bounds callback. Each constructor builds or receives the
 * payload for one kind. Each interface method then casts payload to the type it needs, so calling
 * a method on a holder built for a different kind makes the cast throw. Some methods also branch
 * on kind to choose between two payload types. The companion adds a shared volatile instance and
 * static helpers for quirk lists, status codes and image wrapping.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.bridge

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.util.Size
import android.util.SparseIntArray
import android.view.Surface
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.camera.core.AndroidImageReaderProxy
import androidx.camera.core.ImageProxy
import androidx.camera.core.SettableImageProxy
import androidx.camera.core.impl.ImageReaderProxy
import androidx.camera.core.impl.MutableConfig
import androidx.camera.core.impl.MutableOptionsBundle
import androidx.camera.core.impl.OptionsBundle
import androidx.camera.core.impl.Quirk
import androidx.camera.core.impl.UseCaseConfig
import androidx.camera.core.impl.UseCaseConfigFactory
import androidx.camera.core.internal.TargetConfig
import androidx.camera.core.streamsharing.StreamSharing
import androidx.camera.core.streamsharing.StreamSharingConfig
import androidx.concurrent.futures.CallbackToFutureAdapter

import app.camera.CaptureImageInfo
import app.camera.CaptureTags
import app.camera.ConfigBuilder
import app.channel.ChannelHandler
import app.channel.ChannelHolder
import app.channel.EventRecorder
import app.channel.LogEventTask
import app.channel.AppCore as MeasurementCore
import app.channel.MeasurementFlags
import app.channel.MeasurementService
import app.channel.MessageChannel
import app.channel.ScionComponent
import app.channel.ScionProxy
import app.channel.StaticCaptureResult
import app.channel.StatusCodes
import app.channel.StatusValue
import app.common.ValuePair
import app.core.Component
import app.flow.ForwardingCollector
import app.flow.SourceFlow
import app.futures.ChainedFuture
import app.futures.ListedFuture
import app.list.ChildBoundsCallback
import app.list.ListLayout
import app.list.ListLayoutParams
import app.plugin.CallHandler
import app.platformview.MethodResultSink
import app.platformview.TouchEventParams
import app.scribe.ScribeChannel
import app.view.SwipeDismisser

import com.follow.clash.core.InvokeInterface
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.material.behavior.SwipeDismissBehavior

import io.flutter.embedding.engine.FlutterJNI
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.embedding.engine.dart.DartMessenger
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.JSONMessageCodec
import io.flutter.plugin.common.StandardMethodCodec
import io.flutter.plugin.platform.PlatformView
import io.flutter.plugin.platform.PlatformViewsHandler

import java.nio.ByteBuffer
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SafeCollector

import org.json.JSONException
import org.json.JSONObject

import webview.pigeon.Checks

/**
 * Holds one payload whose meaning depends on [kind].
 * Each interface method casts the payload to the type that kind stands for.
 */
class TypedHolder(
    @JvmField var payload: Any?,
    @JvmField val kind: Int
) : Flow<Any?>, OnSuccessListener<Any?>, OnFailureListener, OnCanceledListener, ImageReaderProxy, BinaryMessenger,
    SwipeDismisser, CallbackToFutureAdapter.Resolver<Any?>, InvokeInterface, Component, CallHandler, ConfigBuilder,
    ChildBoundsCallback {

    /**
     * Picks a default payload by kind: a latch with count one for 7, a concurrent map with initial
     * capacity 16 for 24, a sparse int array for 27, and an empty HashSet for any other kind.
     */
    constructor(kind: Int) : this(
        when (kind) {
            // With a count of one, the first of onSuccess, onFailure or onCanceled releases any
            // waiter, and later count-downs have no further effect.
            7 -> CountDownLatch(1)
            24 -> ConcurrentHashMap<Any, Any>(16)
            27 -> SparseIntArray()
            else -> HashSet<Any>()
        },
        kind
    )

    /**
     * Copies the list into a new ArrayList under kind 11, so later changes to the caller's list do
     * not reach the holder. The quirk lookups and joinSimpleNames read this copy and cast each
     * element to Quirk.
     */
    constructor(list: List<*>) : this(ArrayList<Any?>(list), 11)

    /**
     * Keeps the caller's bundle itself as payload (kind 25) and edits it in place to mark it as a
     * stream-sharing config, which getMutableConfig and getUseCaseConfig later read.
     */
    constructor(config: MutableOptionsBundle) : this(config, 25) {
        val targetClassOption = TargetConfig.OPTION_TARGET_CLASS
        val oldClass = config.retrieveOption(targetClassOption, null)
        // An unset target class or one already equal to StreamSharing is accepted. Any other class
        // throws, so a bundle already aimed at another use case cannot be relabelled.
        if (oldClass != null && oldClass != StreamSharing::class.java) {
            throw IllegalArgumentException("Invalid target class configuration for $this: $oldClass")
        }
        // Capture type and target class are written unconditionally, replacing any earlier values.
        config.insertOption(UseCaseConfig.OPTION_CAPTURE_TYPE, UseCaseConfigFactory.CaptureType.STREAM_SHARING)
        config.insertOption(targetClassOption, StreamSharing::class.java)
        val targetNameOption = TargetConfig.OPTION_TARGET_NAME
        // A target name set by the caller is kept. Only a missing one gets the canonical class
        // name plus "-" and a random UUID, so two configs built here get distinct names.
        if (config.retrieveOption(targetNameOption, null) == null) {
            config.insertOption(targetNameOption, StreamSharing::class.java.canonicalName + "-" + UUID.randomUUID())
        }
    }

    /**
     * For kind 23 the payload is a JSON message channel on "flutter/system". For any other kind
     * the payload stays null and the constructor body registers a kind-21 ChannelHandler wrapping
     * this holder on a "flutter/sensitivecontent" method channel.
     */
    constructor(executor: DartExecutor, kind: Int) : this(
        if (kind == 23) MessageChannel(executor, "flutter/system", JSONMessageCodec.INSTANCE, null, 7) else null,
        kind
    ) {
        // This holder keeps no field pointing at the channel it creates in this branch.
        if (kind != 23) {
            val handler = ChannelHandler(this, 21)
            MessageChannel(executor, "flutter/sensitivecontent", StandardMethodCodec.INSTANCE, null, 8).setMethodCallHandler(handler)
        }
    }

    /**
     * Stores the suspending block as payload under kind 6, which is the kind collect runs
     * directly.
     */
    constructor(block: suspend FlowCollector<Any?>.() -> Unit) : this(block, 6)

    /**
     * Linear scan that returns the first quirk whose runtime class equals target exactly, so
     * subclasses do not match; filterByClass and containsClass use isAssignableFrom instead. An
     * empty list or no match gives null.
     */
    fun findByClass(target: Class<*>): Quirk? {
        for (item in payload as ArrayList<*>) {
            val quirk = item as Quirk
            if (quirk.javaClass == target) return quirk
        }
        return null
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> filterByClass(target: Class<T>): ArrayList<T> {
        // Keeps list order and includes subclasses of target. The unchecked cast holds because
        // every kept element passed isAssignableFrom.
        return (payload as ArrayList<*>).filterTo(ArrayList()) { target.isAssignableFrom((it as Quirk).javaClass) } as ArrayList<T>
    }

    /**
     * Stops at the first assignable element; an empty list gives false.
     */
    fun containsClass(target: Class<*>): Boolean {
        for (item in payload as ArrayList<*>) {
            if (target.isAssignableFrom((item as Quirk).javaClass)) return true
        }
        return false
    }

    /**
     * Chooses a level logger from the measurement core's logger by eventNum shifted down by one: 1
     * selects debug, 2 the error family, 4 verbose, 5 the warning family, and 3 or any other value
     * info. Within the error and warning families, isFCM wins: true gives the service logger;
     * otherwise a false isAmp gives the unmonitored logger and a true one the plain logger.
     */
    fun logEvent(eventNum: Int, name: String, params: List<*>, isFCM: Boolean, isAmp: Boolean) {
        val app: ScionComponent = payload as ScionProxy
        val log = (app.scion as MeasurementCore).logger
        MeasurementCore.checkComponent(log)
        val logger = when (eventNum - 1) {
            0 -> log.debug
            1 -> if (isFCM) log.serviceError else if (!isAmp) log.unmonitoredError else log.error
            3 -> log.verbose
            4 -> if (isFCM) log.serviceWarning else if (!isAmp) log.unmonitoredWarning else log.warning
            else -> log.info
        }
        // Only one to three params are passed on. An empty list, or four or more entries, logs the
        // name alone. The three-argument call takes name first, unlike the one- and two-argument
        // calls.
        when (params.size) {
            1 -> logger.logWithArg(params[0], name)
            2 -> logger.logWithTwoArgs(params[0], params[1], name)
            3 -> logger.logWithThreeArgs(name, params[0], params[1], params[2])
            else -> logger.log(name)
        }
    }

    /**
     * Kind 3 treats payload as an EventRecorder and accepts only a null or empty appId, recording
     * params under "auto" and "_err" with the current time; name is not used there. Other kinds
     * treat payload as a MeasurementService: an empty appId is logged as an error when a core
     * exists, and otherwise a LogEventTask carrying this holder is queued on the service worker.
     */
    fun dispatchEvent(appId: String?, name: String?, params: Bundle) {
        when (kind) {
            3 -> {
                val recorder = payload as EventRecorder
                if (!TextUtils.isEmpty(appId)) {
                    throw IllegalStateException("Unexpected call on client side")
                }
                recorder.logEvent("auto", "_err", params, true, true, System.currentTimeMillis())
            }
            else -> {
                val service = payload as MeasurementService
                if (TextUtils.isEmpty(appId)) {
                    val core = service.core
                    // When the core is null, an event without an appId is dropped and nothing is
                    // logged.
                    if (core != null) {
                        val log = core.logger
                        MeasurementCore.checkComponent(log)
                        log.error.logWithArg(name, "AppId not known when logging event")
                    }
                } else {
                    service.worker().execute(LogEventTask(this, appId, name, params))
                }
            }
        }
    }

    /**
     * The worker-thread check runs before anything else, and blocked storage returns with nothing
     * saved. A non-empty bundle becomes a URI with parsedUri as its path ("auto" when parsedUri is
     * empty) and one query parameter per key. For example, path "x" with {a=1} gives "x?a=1". That
     * string and the current time go into prefs. An empty bundle stores nothing, so the previous
     * URL and time stay.
     */
    fun storeEventUrl(parsedUri: String, url: Bundle) {
        val core = payload as MeasurementCore
        val scheduler = core.scheduler
        val prefs = core.prefs
        MeasurementCore.checkComponent(scheduler)
        scheduler.checkOnWorkerThread()
        if (core.isStorageBlocked()) return
        var latestEventUrl: String? = null
        if (!url.isEmpty) {
            val actualParsedUri = if (parsedUri.isEmpty()) "auto" else parsedUri
            val uriBuilder = Uri.Builder()
            uriBuilder.path(actualParsedUri)
            for (key in url.keySet()) uriBuilder.appendQueryParameter(key, url.getString(key))
            latestEventUrl = uriBuilder.build().toString()
        }
        if (!TextUtils.isEmpty(latestEventUrl)) {
            MeasurementCore.checkStore(prefs)
            prefs.eventUrl.set(latestEventUrl)
            prefs.eventUrlTime.set(System.currentTimeMillis())
        }
    }

    /**
     * True only when a positive timestamp is stored and more than the configured eventUrlInterval
     * has passed since then. For example, stored 1000, now 5000 and interval 3000 give 4000 >
     * 3000, so true. An elapsed time exactly equal to the interval gives false.
     */
    fun isUploadDue(): Boolean {
        if (hasStoredTimestamp()) {
            val core = payload as MeasurementCore
            val now = System.currentTimeMillis()
            val prefs = core.prefs
            MeasurementCore.checkStore(prefs)
            if (now - prefs.eventUrlTime.get() > core.config.getLong(null, MeasurementFlags.eventUrlInterval)) {
                return true
            }
        }
        return false
    }

    fun hasStoredTimestamp(): Boolean {
        val prefs = (payload as MeasurementCore).prefs
        MeasurementCore.checkStore(prefs)
        // The stored time counts as set only when it is positive; zero means none was stored.
        return prefs.eventUrlTime.get() > 0L
    }

    /**
     * Serves three channels by kind. Kind 19 answers only Localization.getStringResource. Kind 20
     * routes platform-view commands to a PlatformViewsHandler. Every other kind handles Scribe
     * stylus calls. In each branch, a null target or handler means no reply is sent at all, not
     * even notImplemented.
     */
    override fun onMethodCall(call: ValuePair, result: MethodResultSink) {
        when (kind) {
            19 -> {
                val holder = payload as ChannelHolder
                if (holder.target != null) {
                    if (call.first as String != "Localization.getStringResource") {
                        result.notImplemented()
                    } else {
                        // Arguments are a JSONObject with a required "key" and an optional
                        // "locale". A missing key raises JSONException, which becomes an error
                        // reply carrying its message.
                        val p = call.second as JSONObject
                        try {
                            val name = p.getString("key")
                            val locale = if (p.has("locale")) p.getString("locale") else null
                            result.success((holder.target as ChannelHandler).getStringResource(name, locale))
                        } catch (e: JSONException) {
                            result.error("error", e.message, null)
                        }
                    }
                }
            }
            20 -> {
                val holder = payload as ChannelHolder
                val handler = holder.target as PlatformViewsHandler?
                if (handler != null) {
                    val arguments = call.second
                    when (call.first as String) {
                        "create" -> {
                            val m = arguments as Map<*, *>
                            // "params" is optional. When present, its bytes are decoded with the
                            // factory's own args codec; otherwise the factory receives null.
                            val byteBuffer = if (m.containsKey("params")) ByteBuffer.wrap(m["params"] as ByteArray) else null
                            try {
                                // Only IllegalStateException is turned into an error reply here. A
                                // failing cast of id, viewType or direction propagates to the
                                // caller instead.
                                val viewId = m["id"] as Int
                                val viewType = m["viewType"] as String
                                val direction = m["direction"] as Int
                                val controller = handler.controller
                                val viewFactory = controller.registry.viewFactories[viewType]
                                    ?: throw IllegalStateException("Trying to create a platform view of unregistered type: $viewType")
                                val platformViewWrapper: PlatformView = viewFactory.create(if (byteBuffer != null) viewFactory.argsCodec.decodeMessage(byteBuffer) else null)
                                val view = platformViewWrapper.view
                                    ?: throw IllegalStateException("PlatformView#getView() returned null, but an Android view reference was expected.")
                                view.layoutDirection = direction
                                // The view is registered under viewId only after it exists and has
                                // its layout direction set, so a failed create leaves nothing
                                // registered.
                                controller.platformViews.put(viewId, platformViewWrapper)
                                result.success(null)
                            } catch (e: IllegalStateException) {
                                result.error("error", Log.getStackTraceString(e), null)
                            }
                        }
                        "clearFocus" -> {
                            val viewId = arguments as Int
                            try {
                                handler.clearFocus(viewId)
                                result.success(null)
                            } catch (e: IllegalStateException) {
                                result.error("error", Log.getStackTraceString(e), null)
                            }
                        }
                        "touch" -> {
                            val p = arguments as List<*>
                            // Touch arguments are positional, with 16 entries read in a fixed
                            // order. Indexes 9 and 10 arrive as doubles and become floats, index
                            // 15 is any Number widened to long, and indexes 5 and 6 pass through
                            // uncast. These reads happen before the try, so their failures are not
                            // turned into error replies.
                            val tp = TouchEventParams(
                                p[0] as Int, p[1] as Number, p[2] as Number, p[3] as Int, p[4] as Int, p[5], p[6],
                                p[7] as Int, p[8] as Int, (p[9] as Double).toFloat(), (p[10] as Double).toFloat(),
                                p[11] as Int, p[12] as Int, p[13] as Int, p[14] as Int, (p[15] as Number).toLong()
                            )
                            try {
                                handler.onTouch(tp)
                                result.success(null)
                            } catch (e: IllegalStateException) {
                                result.error("error", Log.getStackTraceString(e), null)
                            }
                        }
                        "setDirection" -> {
                            val m = arguments as Map<*, *>
                            val viewId = m["id"] as Int
                            val direction = m["direction"] as Int
                            try {
                                handler.setDirection(viewId, direction)
                                result.success(null)
                            } catch (e: IllegalStateException) {
                                result.error("error", Log.getStackTraceString(e), null)
                            }
                        }
                        "isSurfaceControlEnabled" -> {
                            val flutterJni: FlutterJNI? = handler.controller.flutterJNI
                            // When there is no FlutterJNI, the answer is false rather than an
                            // error.
                            result.success(flutterJni?.IsSurfaceControlEnabled() ?: false)
                        }
                        "dispose" -> {
                            val viewId = (arguments as Map<*, *>)["id"] as Int
                            try {
                                handler.dispose(viewId)
                                result.success(null)
                            } catch (e: IllegalStateException) {
                                result.error("error", Log.getStackTraceString(e), null)
                            }
                        }
                        else -> result.notImplemented()
                    }
                }
            }
            else -> {
                // The Scribe handler is a pair holding an InputMethodManager first and a View
                // second.
                val scribe = (payload as ScribeChannel).handler as ValuePair?
                if (scribe != null) {
                    when (call.first as String) {
                        "Scribe.isFeatureAvailable" -> try {
                            // Scribe.isFeatureAvailable answers false below API 34.
                            // Scribe.isStylusHandwritingAvailable replies with an error below API
                            // 34 instead, and startStylusHandwriting needs API 33.
                            val available = if (Build.VERSION.SDK_INT >= 34) {
                                (scribe.first as InputMethodManager).isStylusHandwritingAvailable
                            } else {
                                false
                            }
                            result.success(available)
                        } catch (e: IllegalStateException) {
                            result.error("error", e.message, null)
                        }
                        "Scribe.startStylusHandwriting" -> if (Build.VERSION.SDK_INT < 33) {
                            result.error("error", "Requires API level 33 or higher.", null)
                        } else {
                            try {
                                (scribe.first as InputMethodManager).startStylusHandwriting(scribe.second as View)
                                result.success(null)
                            } catch (e: IllegalStateException) {
                                result.error("error", e.message, null)
                            }
                        }
                        "Scribe.isStylusHandwritingAvailable" -> if (Build.VERSION.SDK_INT < 34) {
                            result.error("error", "Requires API level 34 or higher.", null)
                        } else {
                            try {
                                result.success((scribe.first as InputMethodManager).isStylusHandwritingAvailable)
                            } catch (e: IllegalStateException) {
                                result.error("error", e.message, null)
                            }
                        }
                        else -> result.notImplemented()
                    }
                }
            }
        }
    }

    /**
     * When the behavior allows dismissal, moves the child one full width sideways, makes it fully
     * transparent and returns true; otherwise the child is left untouched. For example, an LTR
     * child of width 200 with an end-to-start swipe is offset by -200. Any other direction value
     * pushes it to the right.
     */
    override fun canSwipeDismiss(child: View): Boolean {
        val behavior = payload as SwipeDismissBehavior<*>
        return if (behavior.canSwipeDismissView(child)) {
            val isRTL = child.layoutDirection == View.LAYOUT_DIRECTION_RTL
            val swipeDirection = behavior.swipeDirection
            // A start-to-end swipe in RTL, or an end-to-start swipe in LTR, pushes the child one
            // full width to the left. Every other combination pushes it one width to the right.
            child.offsetLeftAndRight(if ((swipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END && isRTL) || (swipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START && !isRTL)) -child.width else child.width)
            child.alpha = 0f
            true
        } else false
    }

    /**
     * Kind 6 runs the stored block as the flow body against a SafeCollector built from the current
     * coroutine context. releaseIntercepted sits in finally, so it also runs when the block throws
     * or is cancelled. Other kinds collect a SourceFlow payload through a kind-3
     * ForwardingCollector wrapped around the downstream collector.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            6 -> {
                val safeCollector = SafeCollector(collector, coroutineContext)
                try {
                    @Suppress("UNCHECKED_CAST")
                    val block = payload as suspend FlowCollector<Any?>.() -> Unit
                    block(safeCollector)
                } finally {
                    safeCollector.releaseIntercepted()
                }
            }
            else -> (payload as SourceFlow).collect(ForwardingCollector(collector, 3))
        }
    }

    /**
     * All messenger methods forward to a DartMessenger payload. The shorter send and
     * setMessageHandler overloads pass null for the reply callback and the task queue.
     */
    override fun makeBackgroundTaskQueue(options: BinaryMessenger.TaskQueueOptions): BinaryMessenger.TaskQueue =
        (payload as DartMessenger).makeBackgroundTaskQueue(options)

    /**
     * Binds the completer into the future exactly once; a second call fails Checks.checkState. The
     * returned string serves as the future's description. Kind 14 embeds the chained future in it,
     * while other kinds embed this holder.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any {
        return when (kind) {
            14 -> {
                val future = payload as ChainedFuture
                Checks.checkState("The result can only set once!", future.completer == null)
                future.completer = completer
                "FutureChain[$future]"
            }
            else -> {
                val future = payload as ListedFuture
                Checks.checkState("The result can only set once!", future.completer == null)
                future.completer = completer
                "ListFuture[$this]"
            }
        }
    }

    /**
     * Returns the stored bundle itself, so writes through it change this holder's config.
     */
    override fun getMutableConfig(): MutableConfig = (payload as MutableOptionsBundle)
    /**
     * Each call builds a new StreamSharingConfig over an OptionsBundle made from the current
     * mutable bundle.
     */
    override fun getUseCaseConfig(): UseCaseConfig<*> = StreamSharingConfig(OptionsBundle.from(payload as MutableOptionsBundle))

    /**
     * The payload is a one-argument function, and its return value is discarded.
     */
    override fun onResult(result: String?) {
        @Suppress("UNCHECKED_CAST")
        (payload as (String?) -> Any?).invoke(result)
    }

    override fun setMessageHandler(channel: String, handler: BinaryMessenger.BinaryMessageHandler?, taskQueue: BinaryMessenger.TaskQueue?) =
        (payload as DartMessenger).setMessageHandler(channel, handler, taskQueue)

    override fun send(channel: String, message: ByteBuffer?) = (payload as DartMessenger).send(channel, message, null)

    override fun send(channel: String, message: ByteBuffer?, callback: BinaryMessenger.BinaryReply?) =
        (payload as DartMessenger).send(channel, message, callback)

    override fun setMessageHandler(channel: String, handler: BinaryMessenger.BinaryMessageHandler?) =
        (payload as DartMessenger).setMessageHandler(channel, handler, null)

    /**
     * Each acquired image passes through wrapImage; a null image stays null.
     */
    override fun acquireNextImage(): ImageProxy? = wrapImage((payload as AndroidImageReaderProxy).acquireNextImage())
    override fun getImageFormat(): Int = (payload as AndroidImageReaderProxy).imageFormat

    /**
     * Parent end is layout width minus right padding; for example, width 500 with padding 16 gives
     * 484. getParentStart returns the left padding.
     */
    override fun getParentEnd(): Int {
        val layout = payload as ListLayout
        return layout.layoutWidth - layout.getPaddingRight()
    }

    override fun getChildAt(index: Int): View? = (payload as ListLayout).getChildAt(index)

    override fun getParentStart(): Int = (payload as ListLayout).getPaddingLeft()

    /**
     * The wrapping listener passes this holder rather than the inner reader, so callers see the
     * proxy they registered on.
     */
    override fun setOnImageAvailableListener(listener: ImageReaderProxy.OnImageAvailableListener, executor: Executor) {
        (payload as AndroidImageReaderProxy).setOnImageAvailableListener(
            ImageReaderProxy.OnImageAvailableListener { listener.onImageAvailable(this) },
            executor
        )
    }

    override fun clearOnImageAvailableListener() = (payload as AndroidImageReaderProxy).clearOnImageAvailableListener()
    override fun getMaxImages(): Int = (payload as AndroidImageReaderProxy).maxImages
    override fun getSurface(): Surface? = (payload as AndroidImageReaderProxy).surface
    override fun acquireLatestImage(): ImageProxy? = wrapImage((payload as AndroidImageReaderProxy).acquireLatestImage())
    override fun close() = (payload as AndroidImageReaderProxy).close()
    override fun getWidth(): Int = (payload as AndroidImageReaderProxy).width
    override fun getHeight(): Int = (payload as AndroidImageReaderProxy).height

    /**
     * All three task outcomes count down the same latch, so a waiter wakes on any outcome; the
     * latch alone does not tell which one happened.
     */
    override fun onCanceled() {
        (payload as CountDownLatch).countDown()
    }

    override fun onFailure(exception: Exception) {
        (payload as CountDownLatch).countDown()
    }

    override fun onSuccess(disposable: Any?) {
        (payload as CountDownLatch).countDown()
    }

    /**
     * Child end is the right edge plus the right decoration inset plus the right margin; for
     * example, 300 + 4 + 8 gives 312. getChildStart mirrors this with subtractions on the left
     * side.
     */
    override fun getChildEnd(view: View): Int {
        val layoutParams = view.layoutParams as ListLayoutParams
        return view.right + layoutParams.decorInsets.right + layoutParams.rightMargin
    }

    override fun getChildStart(view: View): Int {
        val layoutParams = view.layoutParams as ListLayoutParams
        return view.left - layoutParams.decorInsets.left - layoutParams.leftMargin
    }

    companion object {
        /**
         * Volatile so that a write from one thread is seen by reads on other threads.
         */
        @Volatile
        @JvmField
        var instance: TypedHolder? = null

        @JvmStatic
        fun countBatches(count: Int, batchSize: Int): Int {
            var total = 0; var index = 0
            repeat(count) { if (++index == batchSize) { total++; index = 0 } else if (index > batchSize) { total++; index = 1 } }
            return if (index + 1 > batchSize) total + 1 else total
        }

        @JvmStatic
        fun joinSimpleNames(holder: TypedHolder): String {
            val list = holder.payload as ArrayList<*>
            val temp = ArrayList<String>()
            for (item in list) { temp.add((item as Quirk).javaClass.simpleName) }
            val sb = StringBuilder()
            val iter = temp.iterator()
            while (iter.hasNext()) {
                sb.append(iter.next())
                if (iter.hasNext()) sb.append(" | ")
            }
            return sb.toString()
        }

        @JvmStatic
        fun fromStatusCode(value: String?): TypedHolder {
            // Only a one-character string is looked up by that character. Null, empty or longer
            // strings map to UNINITIALIZED. The status is wrapped under kind 1.
            val status = if (!TextUtils.isEmpty(value) && value!!.length <= 1) StatusCodes.fromCode(value[0]) else StatusValue.UNINITIALIZED
            return TypedHolder(status, 1)
        }

        @JvmStatic
        fun wrapImage(image: ImageProxy?): SettableImageProxy? {
            if (image == null) {
                return null
            }
            val tags = CaptureTags.EMPTY
            return SettableImageProxy(
                image,
                Size(image.width, image.height),
                CaptureImageInfo(StaticCaptureResult(null, tags, image.imageInfo.timestamp))
            )
        }
    }
}
