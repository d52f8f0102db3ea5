/*
 * Bundles many small callback roles in one class, and each constructor fixes which role an
 * instance plays by choosing kind and the runtime type of target. Most methods cast target
 * straight to the type their role needs, so calling a method on an instance built for another role
 * fails with ClassCastException. The roles cover Flutter channel handlers for platform views,
 * restoration data, content sensitivity and accessibility messages, and session start tracking on
 * top of stored preferences. They also cover per-type consent storage with a compact string form,
 * a lock-free timestamp counter, camera feature-group resolution, locale-aware string lookup and
 * profile-install result logging. The rest are adapters that pass values, errors and task results
 * on to consumers, continuations and flows. Some constructors also register further handlers on
 * named Flutter channels and pass this instance to them.
 */
package app.channel;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.PointerIcon;
import android.view.accessibility.AccessibilityEvent;
import android.widget.TextView;

import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.profileinstaller.ProfileInstaller;

import app.bridge.TypedHolder;
import app.callbacks.Callback;
import app.camera.CameraContext;
import app.camera.MethodCallHandler;
import app.channels.Consumer;
import app.channels.ProfileInstallDiagnostics;
import app.checks.ArgumentChecks;
import app.collections.MapSizing;
import app.config.Config;
import app.continuation.Continuation;
import app.coroutines.SuspendFrame;
import app.diagnostics.ErrorListener;
import app.errors.NoBranchMatchedException;
import app.feature.FeatureResolutionResult;
import app.feature.SupportedFeature;
import app.feature.UnspecifiedFeature;
import app.feature.UseCaseMissing;
import app.features.FeatureSource;
import app.firebase.FirebaseApp;
import app.flow.Collector;
import app.flow.Flow;
import app.flow.ForwardingCollector;
import app.flow.UpstreamFlow;
import app.function.ValueConsumer;
import app.groups.FeatureGroup;
import app.groups.UseCaseType;
import app.installations.FirebaseInstaller;
import app.intrinsics.SuspendMarker;
import app.invoke.ResultHandler;
import app.kotlinchecks.NullChecks;
import app.lang.UnitValue;
import app.listeners.ResultListener;
import app.message.MethodCall;
import app.model.FeatureGroupInput;
import app.model.SensitiveContentHandler;
import app.platform.CursorMap;
import app.platform.HostView;
import app.platform.ResultCallback;
import app.platformview.RestorationChannel;
import app.platformview.MethodResultSink;
import app.platformview.PlatformViewController;
import app.platformview.PlatformViewMode;
import app.platformview.PlatformViewParams;
import app.platformview.PlatformViewSize;
import app.platformview.TouchEventParams;
import app.provider.AppHolder;
import app.provider.Supplier;
import app.resources.ResourceResolver;
import app.tasks.CancellableTask;
import app.tasks.MessageHandler;
import app.tasks.Session;
import app.tasks.StreamHandler;
import app.tasks.Task;
import app.text.Strings;
import app.time.Clock;
import app.types.FeatureType;
import app.usecases.CameraUseCase;
import app.usecases.PreviewUseCase;
import app.usecases.StillCaptureUseCase;
import app.util.FeatureException;
import app.util.UseCaseUtils;
import app.view.PointerIconHost;
import app.widget.TextViewHelper;

import com.follow.clash.core.InvokeInterface;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMethodCodec;
import io.flutter.view.AccessibilityBridge;
import io.flutter.view.AccessibilityMessageHandler;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

import webview.pigeon.AppLog;
import webview.pigeon.FeatureGroupValidator;
import webview.pigeon.ResultFactory;

/**
 * Hosts several unrelated handlers in one class.
 * The kind field selects which behaviour applies and how target is interpreted.
 */
public final class ChannelHandler implements StreamHandler, MethodCallHandler, MessageHandler, InvokeInterface, Flow, Supplier, Consumer, ProfileInstallDiagnostics, ResultListener, ErrorListener {
    /**
     * Chooses the role of this instance. Constructors set it, and onMethodCall, toString and get
     * branch on it, while the other methods assume the matching kind without checking it.
     */
    public final int kind  ;
    /**
     * Holds the role's state, and its runtime type follows from the constructor: an EnumMap of
     * consent sources for kind 0, an AtomicLong for kind 11 or an application Context for kind 4.
     * Methods cast it without checking, so a mismatched kind shows up as ClassCastException.
     */
    public Object target  ;

    /**
     * Session role: keeps the core so that isDebugLoggable can reach its logger. The config
     * argument is not stored.
     */
    public    ChannelHandler (Config  config , AppCore  core ){
        this.kind  =  2;
        this.target  =  core;
    }

    /**
     * Copies the given entries into a fresh EnumMap, so later setConsent or setConsentSource calls
     * change only this instance's map and never the caller's.
     */
    public    ChannelHandler (EnumMap  consents ){
        this.kind  =  0;
        this.target  =  new EnumMap( ConsentType.class );
        (  (EnumMap)  this.target  ).putAll(  consents  );
    }

    /**
     * Stores a TextViewHelper wrapping the view rather than the view itself.
     */
    public    ChannelHandler (TextView  view ){
        this.kind  =  10;
        this.target  =  new TextViewHelper(  view  );
    }

    /**
     * Both the given context and its application context are checked non-null, and only the
     * application context is kept, so the short-lived context passed in is not the one held.
     */
    public    ChannelHandler (Context  context ){
        this.kind  =  4;
        ArgumentChecks.checkNotNull(  context  );
        Context  applicationContext  =   context.getApplicationContext();
        ArgumentChecks.checkNotNull(  applicationContext  );
        this.target  =  applicationContext;
    }

    /**
     * Creates a KeyboardHandler that refers back to this instance and installs it on the
     * flutter/keyboard channel. target is left null for this role.
     */
    public    ChannelHandler (BinaryMessenger  messenger ){
        this.kind  =  17;
        KeyboardHandler  keyboardHandler  =  new KeyboardHandler(  this  );
        new MessageChannel(  messenger  ,  "flutter/keyboard" ,  StandardMethodCodec.INSTANCE    ,  null  ,  8  ).setMethodCallHandler(  keyboardHandler  );
    }

    /**
     * Installs a Callback bound to this instance on one named channel. Kind 22 gets the spellcheck
     * channel with callback code 24, and any other kind gets the mouse-cursor channel with code
     * 20.
     */
    public    ChannelHandler (DartExecutor  executor ,  int  param ){
        this.kind  =  param;
        if(  param  ==  22  ){
            Callback  callback1  =  new Callback(  this ,    24  );
            new MessageChannel(  executor  ,  "flutter/spellcheck" ,  StandardMethodCodec.INSTANCE    ,  null  ,  8  ).setMethodCallHandler(  callback1  );
            return;
        }
        Callback  callback  =  new Callback(  this ,    20  );
        new MessageChannel(  executor  ,  "flutter/mousecursor" ,  StandardMethodCodec.INSTANCE    ,  null  ,  8  ).setMethodCallHandler(  callback  );
    }

    /**
     * Kind 11 starts a zeroed AtomicLong for the timestamp methods below. Every other kind starts
     * an empty consent map, the same as the copying constructor given no entries.
     */
    public    ChannelHandler (int  n ){
        this.kind  =  n;
        if(   n  ==  11   ){
            this.target  =  new AtomicLong(   0L   );
            return;
        }
        this.target  =  new EnumMap(   ConsentType.class   );
    }

    /**
     * Generic role: stores any object under the given kind, for methods that cast target to a
     * callback, holder, controller or upstream flow.
     */
    public    ChannelHandler (Object obj ,  int  param ){
        this.kind  =  param;
        this.target  =   obj;
    }

    /**
     * Returns why the feature cannot be used with the given use cases, or null when a suitable use case is bound.
     */
    public static UseCaseMissing  findMissingUseCase (FeatureSource  feature ,  List  useCases ){
        // First scan: checks whether any bound use case takes still images, stopping at the first
        // match.
        boolean  hasStillCapture  =  false;
        if(  useCases  ==  null  ||  !useCases.isEmpty() ){
            for(  CameraUseCase  useCase  :  (List<CameraUseCase>)  useCases  ){
                if(  useCase  instanceof StillCaptureUseCase  ){
                    hasStillCapture  =  true;
                    break;
                }
            }
        }
        // Second scan: any preview or video-capture use case counts as streaming. For an empty
        // list both flags stay false, so every handled feature type reports a missing use case.
        boolean  hasStreamingUseCase  =  false;
        if(  useCases  ==  null  ||  !useCases.isEmpty() ){
            for(  CameraUseCase  useCase  :  (List<CameraUseCase>)  useCases  ){
                if(  useCase  instanceof PreviewUseCase  ||  UseCaseUtils.isVideoCapture(  useCase  )  ){
                    hasStreamingUseCase  =  true;
                    break;
                }
            }
        }
        FeatureType  type  =  feature.getType();
        String  required;
        // The feature type picks the required use case. Example: DYNAMIC_RANGE with only a
        // StillCaptureUseCase bound leaves hasStreamingUseCase false, so required becomes both
        // type names joined by the word or, and a UseCaseMissing is returned. IMAGE_FORMAT with
        // the same list returns null.
        switch(  type  ){
            case IMAGE_FORMAT:
                required  =  UseCaseType.IMAGE_CAPTURE.toString();
                if(  hasStillCapture  ){
                    required  =  null;
                }
                break;
            case DYNAMIC_RANGE:
            case FPS_RANGE:
            case VIDEO_STABILIZATION:
                required  =  UseCaseType.PREVIEW  +  " or "  +  UseCaseType.VIDEO_CAPTURE;
                if(  hasStreamingUseCase  ){
                    required  =  null;
                }
                break;
            default:
                // Any other feature type is outside this check and aborts with
                // NoBranchMatchedException rather than returning null.
                throw new NoBranchMatchedException();
        }
        if(  required  !=  null  ){
            return new UseCaseMissing(  required  ,  feature  );
        }
        return null;
    }

    /**
     * Walks the optional features in priority order, trying each one included before excluded,
     * and returns the first combination the camera supports.
     */
    public FeatureResolutionResult  resolveFeatureGroup (FeatureGroupInput  repeatingStreamConfiguration ,   ArrayList   list ,  int  index ,  List  selected ){
        // Base case: every optional feature has been decided. The required features from the
        // configuration and the selected optional ones are merged, required ones first, the
        // LinkedHashSet drops duplicates, and the result is checked as one group.
        if(  index  >=  list.size() ){
            Set  features  =  repeatingStreamConfiguration.features;
            NullChecks.checkNotNullParameter(  features  ,  "<this>"  );
            NullChecks.checkNotNullParameter(  selected  ,  "elements"  );
            LinkedHashSet  linkedHashSet  =  new LinkedHashSet(  MapSizing.capacityFor(  features.size() +  selected.size() )  );
            linkedHashSet.addAll(  features  );
            NullChecks.checkNotNullParameter(  selected  ,  "elements"  );
            if(  selected  instanceof Collection  ){
                linkedHashSet.addAll(  selected  );
            }else{
                Iterator  iterator  =  selected.iterator();
                while(  iterator.hasNext() ){
                    linkedHashSet.add(  iterator.next() );
                }
            }
            AppLog.debug(  "DefaultFeatureGroupResolver" ,  "getFeatureListResolvedByPriority: features = " +  linkedHashSet +  ", useCases = " +  repeatingStreamConfiguration.useCases );
            // target must be the CameraContext given at construction, since validation runs
            // against it.
            CameraContext  camera  =  (CameraContext) this.target;
            FeatureGroup  featureGroup  =  new FeatureGroup(  linkedHashSet  );
            // Dereferences each element, so a null entry fails here with NullPointerException
            // before validation.
            Iterator  iterator2  =  linkedHashSet.iterator();
            while(  iterator2.hasNext() ){
                FeatureSource feature  =  (FeatureSource) iterator2.next();
                feature.getClass();
            }
            // The validator rejects an unsupported combination by throwing. Either exception type
            // is logged as a warning and turned into UnspecifiedFeature, so the caller can go on
            // to a smaller selection.
            try{
                FeatureGroupValidator.validate(  camera ,  repeatingStreamConfiguration ,  featureGroup  );
            }catch(IllegalArgumentException |  FeatureException  featureException ){
                AppLog.warn(  "CameraInfoInternal" ,   "CameraInfoInternal.isResolvedFeatureGroupSupported failed" ,   featureException  );
                return UnspecifiedFeature.INSTANCE;
            }
            // Returns a fresh FeatureGroup of the same set, separate from the one passed to the
            // validator.
            return new SupportedFeature(  new FeatureGroup(  linkedHashSet  )  );
        }
        // Recursive step: branches on list[index], first with it added and then without. This
        // gives a depth-first search over up to 2^n subsets in which earlier features take
        // priority. Example with list [A, B] where only A alone passes: {A,B} fails, {A} succeeds
        // and is returned, and {B} and the empty selection are never validated.
        int  nextIndex  =  index  +  1;
        Object  feature  =   list.get(  index  );
        NullChecks.checkNotNullParameter(  selected  ,  "<this>"  );
        // Extends a copy, so the caller's selected list stays unchanged for the exclusion branch
        // below.
        ArrayList withFeature  =  new ArrayList(  selected.size() +  1  );
        withFeature.addAll(  selected  );
        withFeature.add(  feature );
        FeatureResolutionResult  included  =  resolveFeatureGroup(  repeatingStreamConfiguration  ,  list  ,  nextIndex  ,  withFeature  );
        // Only a supported result ends the search. UnspecifiedFeature from the inclusion branch
        // falls through to a retry without this feature.
        if(  included  instanceof SupportedFeature  ){
            return included;
        }
        // If even the selection with no optional features fails, this branch passes
        // UnspecifiedFeature up to the top-level caller.
        return resolveFeatureGroup(  repeatingStreamConfiguration  ,  list  ,  nextIndex  ,  selected  );
    }

    public String  getStringResource (String  key ,  String  localeTag ){
        // target is the ResourceResolver, and every lookup goes through its context.
        ResourceResolver  resourceResolver  =  (ResourceResolver) this.target;
        Context  context  =  resourceResolver.context;
        // With a locale tag, the lookup uses a derived context whose configuration copies the
        // current one with only the locale replaced, so the resolver's own context keeps its
        // configuration. Without a tag, the context's current locale applies.
        if(  localeTag  !=  null  ){
            Locale  localeFor  =  ResourceResolver.localeFor(  localeTag  );
            Configuration  configuration  =  new Configuration(  resourceResolver.context.getResources().getConfiguration() );
            configuration.setLocale(  localeFor );
            context  =  resourceResolver.context.createConfigurationContext(  configuration  );
        }
        // The name is looked up under the base context's package. getIdentifier returns 0 when no
        // string of that name exists, and this method turns that into null.
        int  identifier  =  context.getResources().getIdentifier(  key  ,  "string" ,  resourceResolver.context.getPackageName() );
        if(  identifier  !=  0  ){
            return context.getResources().getString(  identifier );
        }
        return null;
    }

    @Override
    public void  logProfileCompressed (){
        Log.d(  "ProfileInstaller" ,  "DIAGNOSTIC_PROFILE_IS_COMPRESSED" );
    }

    public boolean  isDebugLoggable (){
        // target is the AppCore from the kind 2 constructor. checkLogger runs before the tag is
        // read, and the answer comes from the platform's log level for that tag.
        SessionLogger logger  =  ( (AppCore) this.target ).logger;
        AppCore.checkLogger(  logger );
        return Log.isLoggable(  logger.tag() ,    Log.DEBUG );
    }

    @Override
    public String  toString (){
        // Only kinds 0 and 8 produce their own text; every other kind uses Object's default form.
        switch( this.kind ){
            case  0:
                // Consent encoding: a leading 1, then one status character per ConsentType in
                // declaration order, with absent or null entries shown as UNSET. The length is
                // therefore always one more than the number of consent types.
                StringBuilder  sb  =  new StringBuilder(  "1"  );
                for(  ConsentType type  :  ConsentType.values() ){
                    ConsentSource  consent  =  (  (ConsentSource)  (  (EnumMap)  this.target  ).get(  type  )  );
                    if(  consent  ==  null  ){
                        consent  =  ConsentSource.UNSET;
                    }
                    sb.append(   consent.toStatusChar() );
                }
                return sb.toString();
            case  2:
                return super.toString();
            case  3:
                return super.toString();
            case  4:
                return super.toString();
            case  5:
                return super.toString();
            case  7:
                return super.toString();
            case  8:
                // Kind 8 expects target to be a String and wraps it in angle brackets, so a target
                // of abc prints as <abc>.
                StringBuilder  sb2  =  new StringBuilder(  "<"  );
                sb2.append(  (String)  this.target );
                sb2.append(  ">" );
                return sb2.toString();
            case  9:
                return super.toString();
            case  10:
                return super.toString();
            default:
                return super.toString();
        }
    }

    public void  checkForeground (){
        // target is the SessionManager, and assertInitialized runs before its core is read.
        SessionManager sessionManager  =  (SessionManager) this.target;
        sessionManager.assertInitialized();
        AppCore appCore  =  sessionManager.core;
        SessionPrefs prefs  =  appCore.prefs;
        AppCore.checkPrefs(  prefs );
        Clock clock  =  appCore.clock;
        clock.getClass();
        // Expiry is checked against the current wall-clock time. When the session has expired,
        // firstSession is set before the foreground test, so even a background process makes the
        // next startSession begin a new session.
        if(  prefs.isSessionExpired(  System.currentTimeMillis() )  ){
            SessionPrefs prefs2  =  appCore.prefs;
            AppCore.checkPrefs(  prefs2 );
            prefs2.firstSession.set(  true );
            // getMyMemoryState fills this info with the calling process's importance.
            ActivityManager.RunningAppProcessInfo runningAppProcessInfo  =  new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(  runningAppProcessInfo );
            // Only a foreground process starts a session immediately.
            if(  runningAppProcessInfo.importance  ==  ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND  ){
                SessionLogger logger  =  appCore.logger;
                AppCore.checkLogger(  logger );
                logger.output.log(  "Detected application was in foreground" );
                clock.getClass();
                // If the core is enabled, startNewSession clears firstSession again; otherwise the
                // flag stays set.
                startNewSession(  System.currentTimeMillis() );
            }
        }
    }

    public void  startNewSession (long  millis ){
        SessionManager sessionManager  =  (SessionManager) this.target;
        sessionManager.assertInitialized();
        AppCore appCore  =  sessionManager.core;
        // Nothing is recorded while the core is disabled, and that includes clearing the
        // firstSession flag.
        if(  appCore.isEnabled() ){
            SessionPrefs prefs  =  appCore.prefs;
            AppCore.checkPrefs(  prefs );
            prefs.lastSessionStart.set(  millis );
            appCore.clock.getClass();
            // The log line uses monotonic elapsed time, while the stored values and events use the
            // millis argument.
            long elapsedRealtime  =  SystemClock.elapsedRealtime();
            SessionLogger logger  =  appCore.logger;
            AppCore.checkLogger(  logger );
            logger.output.logWithValue(  elapsedRealtime ,  "Session started, time" );
            // The session id is the start time in whole seconds, truncated: millis 5,250 gives id
            // 5.
            long sessionId  =  millis /  1000;
            EventRecorder analyticsEventsRecorder  =  appCore.events;
            AppCore.checkEvents(  analyticsEventsRecorder );
            // Order matters here: the _sid user property is set first, then the id is stored and
            // the first-session flag cleared, and then the _s event carries the same id.
            analyticsEventsRecorder.setUserPropertyInternal(  millis ,  sessionId ,  "auto" ,  "_sid" );
            AppCore.checkPrefs(  prefs );
            prefs.sessionId.set(  sessionId  );
            prefs.firstSession.set(  false );
            Bundle bundle  =  new Bundle();
            bundle.putLong(  "_sid" ,  sessionId );
            AppCore.checkEvents(  analyticsEventsRecorder );
            analyticsEventsRecorder.logEventInternal(  millis ,  bundle ,  "auto" ,  "_s" );
            // The referrer source is reported in a separate _ssr event only when it is non-empty,
            // and TextUtils.isEmpty treats null as empty too.
            String referrer  =  prefs.refererSource.get();
            if(  !TextUtils.isEmpty(  referrer )  ){
                Bundle bundle2  =  new Bundle();
                bundle2.putString(  "_ffr" ,  referrer );
                AppCore.checkEvents(  analyticsEventsRecorder );
                analyticsEventsRecorder.logEventInternal(  millis ,  bundle2 ,  "auto" ,  "_ssr" );
            }
        }
    }

    public void  startSession (long  millis ){
        SessionManager sessionManager  =  (SessionManager) this.target;
        // Unlike startNewSession, this path asserts that the manager is enabled instead of quietly
        // returning.
        sessionManager.assertInitialized();
        sessionManager.assertEnabled();
        AppCore appCore  =  sessionManager.core;
        SessionPrefs prefs  =  appCore.prefs;
        AppCore.checkPrefs(  prefs );
        // Expiry is judged against the supplied millis. An expired session marks the next one as
        // first and resets the session manager.
        if(  prefs.isSessionExpired(  millis )  ){
            AppCore.checkPrefs(  prefs );
            prefs.firstSession.set(  true );
            appCore.getSessionManager().reset();
        }
        AppCore.checkPrefs(  prefs );
        // The start time is stored on every call, whether or not a new session begins.
        prefs.lastSessionStart.set(  millis );
        // A new session starts only while the flag is set, whether it was set just now, by
        // checkForeground or by an earlier call that did not complete a start.
        if(  prefs.firstSession.get() ){
            startNewSession(  millis );
        }
    }

    public void  setPointerIcon (String  cursorName ){
        // target is a MethodCall whose own target is the view that receives the icon.
        PointerIconHost  host  =  (PointerIconHost) ( (MethodCall) this.target ).target;
        // The shared cursor table is built on first use and reused afterwards. Several names share
        // one icon, such as move and allScroll.
        if(  MethodCall.systemCursors  ==  null  ){
            // The map goes into the static field only after every entry has been put.
            CursorMap cursorMap  =  new CursorMap(   0   );
            cursorMap.put(  "alias" ,  PointerIcon.TYPE_ALIAS );
            cursorMap.put(  "allScroll" ,  PointerIcon.TYPE_ALL_SCROLL );
            cursorMap.put(  "basic" ,  PointerIcon.TYPE_ARROW );
            cursorMap.put(  "cell" ,  PointerIcon.TYPE_CELL );
            cursorMap.put(  "click" ,  PointerIcon.TYPE_HAND );
            cursorMap.put(  "contextMenu" ,  PointerIcon.TYPE_CONTEXT_MENU );
            cursorMap.put(  "copy" ,  PointerIcon.TYPE_COPY );
            cursorMap.put(  "forbidden" ,  PointerIcon.TYPE_NO_DROP );
            cursorMap.put(  "grab" ,  PointerIcon.TYPE_GRAB );
            cursorMap.put(  "grabbing" ,  PointerIcon.TYPE_GRABBING );
            cursorMap.put(  "help" ,  PointerIcon.TYPE_HELP );
            cursorMap.put(  "move" ,  PointerIcon.TYPE_ALL_SCROLL );
            cursorMap.put(  "none" ,  PointerIcon.TYPE_NULL );
            cursorMap.put(  "noDrop" ,  PointerIcon.TYPE_NO_DROP );
            cursorMap.put(  "precise" ,  PointerIcon.TYPE_CROSSHAIR );
            cursorMap.put(  "text" ,  PointerIcon.TYPE_TEXT );
            cursorMap.put(  "resizeColumn" ,  PointerIcon.TYPE_HORIZONTAL_DOUBLE_ARROW );
            cursorMap.put(  "resizeDown" ,  PointerIcon.TYPE_VERTICAL_DOUBLE_ARROW );
            cursorMap.put(  "resizeDownLeft" ,  PointerIcon.TYPE_TOP_RIGHT_DIAGONAL_DOUBLE_ARROW );
            cursorMap.put(  "resizeDownRight" ,  PointerIcon.TYPE_TOP_LEFT_DIAGONAL_DOUBLE_ARROW );
            cursorMap.put(  "resizeLeft" ,  PointerIcon.TYPE_HORIZONTAL_DOUBLE_ARROW );
            cursorMap.put(  "resizeLeftRight" ,  PointerIcon.TYPE_HORIZONTAL_DOUBLE_ARROW );
            cursorMap.put(  "resizeRight" ,  PointerIcon.TYPE_HORIZONTAL_DOUBLE_ARROW );
            cursorMap.put(  "resizeRow" ,  PointerIcon.TYPE_VERTICAL_DOUBLE_ARROW );
            cursorMap.put(  "resizeUp" ,  PointerIcon.TYPE_VERTICAL_DOUBLE_ARROW );
            cursorMap.put(  "resizeUpDown" ,  PointerIcon.TYPE_VERTICAL_DOUBLE_ARROW );
            cursorMap.put(  "resizeUpLeft" ,  PointerIcon.TYPE_TOP_LEFT_DIAGONAL_DOUBLE_ARROW );
            cursorMap.put(  "resizeUpRight" ,  PointerIcon.TYPE_TOP_RIGHT_DIAGONAL_DOUBLE_ARROW );
            cursorMap.put(  "resizeUpLeftDownRight" ,  PointerIcon.TYPE_TOP_LEFT_DIAGONAL_DOUBLE_ARROW );
            cursorMap.put(  "resizeUpRightDownLeft" ,  PointerIcon.TYPE_TOP_RIGHT_DIAGONAL_DOUBLE_ARROW );
            cursorMap.put(  "verticalText" ,  PointerIcon.TYPE_VERTICAL_TEXT );
            cursorMap.put(  "wait" ,  PointerIcon.TYPE_WAIT );
            cursorMap.put(  "zoomIn" ,  PointerIcon.TYPE_ZOOM_IN );
            cursorMap.put(  "zoomOut" ,  PointerIcon.TYPE_ZOOM_OUT );
            MethodCall.systemCursors  =  cursorMap;
        }
        // Unknown cursor names fall back to TYPE_ARROW, the icon for basic. The host must also be a
        // HostView to supply the context.
        int  iconType  =  MethodCall.systemCursors.getOrDefault(  cursorName ,  PointerIcon.TYPE_ARROW );
        host.setPointerIcon(  PointerIcon.getSystemIcon(  ( (HostView) host ).getContext() ,  iconType )  );
    }

    /**
     * Records the consent source matching the given priority code; unknown codes store UNSET.
     */
    public void  setConsentSource (ConsentType type ,  int  priority ){
        // Both -20 and 0 map to API. The put replaces any earlier source stored for the type.
        ConsentSource  source  =  ConsentSource.UNSET;
        switch(  priority  ){
            case  -30:
                source  =  ConsentSource.TCF;
                break;
            case  -20:
                source  =  ConsentSource.API;
                break;
            case  -10:
                source  =  ConsentSource.MANIFEST;
                break;
            case  0:
                source  =  ConsentSource.API;
                break;
            case  30:
                source  =  ConsentSource.INITIALIZATION;
                break;
            default:
                break;
        }
        ( (EnumMap) this.target ).put(  type ,  source );
    }

    /**
     * Stores the consent as given, null included, replacing the previous entry. toString later
     * prints an absent or null entry as UNSET.
     */
    public void  setConsent (ConsentType type ,  ConsentSource consent ){
        ( (EnumMap) this.target ).put(  type ,  consent );
    }

    @Override
    public void  onMethodCall (MethodCall  methodCall ,  MethodResultSink  result ){
        // Kind 19 handles platform-view calls, kind 20 restoration data, and every other kind
        // content-sensitivity calls. methodCall.target carries the method name and payload carries
        // the arguments.
        int kind  =  this.kind;
        switch(  kind  ){
            case 19: {
                KeyboardHandler  keyboardHandler  =  (KeyboardHandler) this.target;
                PlatformViewController platformViewController  =  (PlatformViewController) keyboardHandler.handler;
                // Without a controller, the call is dropped without any reply.
                if(   platformViewController  ==  null  ){
                    return;
                }
                String  str  =  (String) methodCall.target;
                Object  obj  =  methodCall.payload;
                switch(  str  ){
                    case "create" : {
                        Map  map  =  (Map)  obj;
                        // hybrid is true only when the key exists and maps to true; a missing key
                        // means texture mode.
                        boolean  hybrid  =  map.containsKey(   "hybrid"  )  && (  (Boolean)  map.get(   "hybrid"  )  ).booleanValue();
                        ByteBuffer  wrap  =  null;
                        // Optional creation parameters arrive as bytes and are wrapped into a
                        // ByteBuffer without copying.
                        if(  map.containsKey(  "params" )  ){
                            wrap  =  ByteBuffer.wrap(  (  (byte[])  map.get(  "params" )  )  );
                        }
                        try{
                            // Hybrid-only views are created with zero position and size, and the
                            // reply is null.
                            if(  hybrid  ){
                                PlatformViewParams  platformViewParams  =  new PlatformViewParams(  (  (Integer)  map.get(  "id" )  ).intValue() ,  (  (String)  map.get(  "viewType" )  ) ,   0.0 ,   0.0 ,   0.0 ,   0.0 ,  (  (Integer)  map.get(  "direction" )  ).intValue() ,  PlatformViewMode.HYBRID_ONLY ,  wrap  );
                                platformViewController.createHybrid(  platformViewParams  );
                                result.success(  null  );
                                return;
                            }
                            boolean  hybridFallback  =  map.containsKey(  "hybridFallback" )  && (  (Boolean)  map.get(  "hybridFallback" )  ).booleanValue();
                            int  viewId  =  (  (Integer)  map.get(  "id" )  ).intValue();
                            String  viewType  =  (  (String)  map.get(  "viewType" )  );
                            // top and left default to 0.0 when absent. id, viewType, width, height
                            // and direction must be present, or unboxing throws outside the
                            // IllegalStateException handler.
                            double  top  =  map.containsKey(  "top" )  ?  (  (Double)  map.get(  "top" )  ).doubleValue()  :  0.0;
                            PlatformViewParams  platformViewParams2  =  new PlatformViewParams(  viewId ,  viewType ,  top ,  map.containsKey(  "left" )  ?  (  (Double)  map.get(  "left" )  ).doubleValue()  :  0.0 ,  (  (Double)  map.get(  "width" )  ).doubleValue() ,  (  (Double)  map.get(  "height" )  ).doubleValue() ,  (  (Integer)  map.get(  "direction" )  ).intValue() ,  hybridFallback  ?  PlatformViewMode.TEXTURE_WITH_HYBRID_FALLBACK  :  PlatformViewMode.TEXTURE_WITH_VIRTUAL_FALLBACK ,  wrap  );
                            // The fallback mode chosen from hybridFallback tells createTexture
                            // what it may do when texture mode cannot be used.
                            long textureId  =  platformViewController.createTexture(  platformViewParams2  );
                            // Any value other than -2 is a texture id sent back to the caller. -2
                            // means the view ended up in hybrid mode, which is accepted only when
                            // hybridFallback was requested, and then the reply is null.
                            if(  textureId  !=  -2  ){
                                result.success(  textureId  );
                                return;
                            }
                            if(  !hybridFallback  ){
                                throw new AssertionError(  "Platform view attempted to fall back to hybrid mode when not requested."  );
                            }
                            result.success(  null  );
                            return;
                        }catch(  IllegalStateException illegalStateException  ){
                            result.error(  "error" ,  Log.getStackTraceString(  illegalStateException )  ,  null  );
                            return;
                        }
                    }
                    case "offset" : {
                        Map  offsetArgs  =  (Map)  obj;
                        try{
                            platformViewController.setOffset(  (Integer)  offsetArgs.get(  "id" ) ,  (Double)  offsetArgs.get(  "top" ) ,  (Double)  offsetArgs.get(  "left" )  );
                            result.success(  null  );
                        }catch(  IllegalStateException illegalStateException  ){
                            result.error(  "error" ,  Log.getStackTraceString(  illegalStateException )  ,  null  );
                        }
                        return;
                    }
                    case "resize" : {
                        Map  sizeArgs  =  (Map)  obj;
                        // The size object is built outside the try, so bad arguments are not
                        // turned into an error reply.
                        PlatformViewSize size  =  new PlatformViewSize(  (Integer)  sizeArgs.get(  "id" ) ,   (Double) sizeArgs.get( "width"  )  ,   (Double) sizeArgs.get( "height"  )   );
                        try{
                            // No success is sent here: the ResultCallback wrapping result answers
                            // once the controller finishes resizing.
                            platformViewController.resize(  size  ,  new ResultCallback(  result ,    8  ) );
                        }catch(  IllegalStateException illegalStateException  ){
                            result.error(  "error" ,  Log.getStackTraceString(  illegalStateException )  ,  null  );
                        }
                        return;
                    }
                    case "clearFocus" : {
                        // The payload here is just the view id.
                        int  viewId  =  (Integer)  obj;
                        try{
                            platformViewController.clearFocus(  viewId  );
                            result.success(  null  );
                        }catch(  IllegalStateException illegalStateException  ){
                            result.error(  "error" ,  Log.getStackTraceString(  illegalStateException )  ,  null  );
                        }
                        return;
                    }
                    case "synchronizeToNativeViewHierarchy" : {
                        // The payload here is a bare boolean flag.
                        boolean  synchronize  =  (Boolean)  obj;
                        try{
                            platformViewController.synchronizeToNative(  synchronize  );
                            result.success(  null  );
                        }catch(  IllegalStateException illegalStateException  ){
                            result.error(  "error" ,  Log.getStackTraceString(  illegalStateException )  ,  null  );
                        }
                        return;
                    }
                    case "touch" : {
                        List  list  =  (List)  obj;
                        // Touch arguments form a positional list of 16 values. Entries 9 and 10
                        // arrive as doubles and are narrowed to float, entry 15 is read as a long
                        // from any Number, and entries 5 and 6 are passed through untyped.
                        TouchEventParams touchEventParams  =  new TouchEventParams(  (Integer)  list.get(     0  ) ,  (Number)  list.get( 1 ) ,  (Number)  list.get(    2  ) ,  (Integer)  list.get(    3  ) ,  (Integer)  list.get(     4  ) ,  list.get(    5  ) ,  list.get(     6  ) ,  (Integer)  list.get(     7  ) ,  (Integer)  list.get(     8  ) ,   (float)  (  (Double)  list.get(     9  )  ).doubleValue() ,   (float)  (  (Double)  list.get(     10  )  ).doubleValue() ,  (Integer)  list.get(     11  ) ,  (Integer)  list.get(     12  ) ,  (Integer)  list.get(     13  ) ,  (Integer)  list.get(     14  ) ,  (  (Number)  list.get(     15  )  ).longValue() );
                        try{
                            platformViewController.touch(  touchEventParams  );
                            result.success(  null  );
                        }catch(  IllegalStateException illegalStateException  ){
                            result.error(  "error" ,  Log.getStackTraceString(  illegalStateException )  ,  null  );
                        }
                        return;
                    }
                    case "setDirection" : {
                        Map  directionArgs  =  (Map)  obj;
                        int  viewId  =  (Integer)  directionArgs.get(  "id" );
                        int  direction  =  (Integer)  directionArgs.get(  "direction" );
                        try{
                            platformViewController.setDirection(  viewId ,  direction  );
                            result.success(  null  );
                        }catch(  IllegalStateException illegalStateException  ){
                            result.error(  "error" ,  Log.getStackTraceString(  illegalStateException )  ,  null  );
                        }
                        return;
                    }
                    case "dispose" : {
                        int  viewId  =  (Integer)  ( (Map)  obj ).get(  "id" );
                        try{
                            platformViewController.dispose(  viewId  );
                            result.success(  null  );
                        }catch(  IllegalStateException illegalStateException  ){
                            result.error(  "error" ,  Log.getStackTraceString(  illegalStateException )  ,  null  );
                        }
                        return;
                    }
                    default:
                        // Method names not listed above are reported as not implemented.
                        result.notImplemented();
                        return;
                }
            }
            case 20: {
                RestorationChannel  restoration  =  (RestorationChannel) this.target;
                String  method  =  (String) methodCall.target;
                Object  arguments  =  methodCall.payload;
                // put replaces the stored bytes, and get always marks that data was requested.
                if(  !method.equals(  "get" )  ){
                    if(  !method.equals(  "put" )  ){
                        result.notImplemented();
                    }else{
                        restoration.data  =  (byte[])  arguments;
                        result.success(  null  );
                    }
                }else{
                    restoration.dataRequested  =  true;
                    // If no data has been provided yet and the channel is set to wait, the result
                    // is parked in pendingResult to be answered later. Otherwise the current bytes
                    // are packed and sent at once.
                    if(  !restoration.dataProvided  &&  restoration.waitForData  ){
                        restoration.pendingResult  =  result;
                    }else{
                        result.success(  RestorationChannel.packData(  (byte[])  restoration.data  )  );
                    }
                }
                return;
            }
            default: {
                TypedHolder  typedHolder  =  (TypedHolder) this.target;
                // The handler lives in the TypedHolder's payload, and a null handler drops the
                // call without any reply.
                SensitiveContentHandler  sensitiveContentHandler  =  (SensitiveContentHandler) typedHolder.payload;
                if(  sensitiveContentHandler  ==  null  ){
                    return;
                }
                switch(  (String)  methodCall.target  ){
                    case "SensitiveContent.getContentSensitivity":
                        try{
                            int contentSensitivity  =  sensitiveContentHandler.getContentSensitivity();
                            int sensitivityIndex ;
                            // Values 0, 1 and 2 pass through as the same index, and any other
                            // value becomes 3.
                            if(  contentSensitivity  !=  0  ){
                                if(  contentSensitivity  !=  1 ){
                                    if( contentSensitivity  !=  2 ){
                                        sensitivityIndex  =  3;
                                    }else{
                                        sensitivityIndex  =  2;
                                    }
                                }else{
                                    sensitivityIndex  =  1;
                                }
                            }else{
                                sensitivityIndex  =  0;
                            }
                            result.success(  sensitivityIndex  );
                        }catch(  IllegalStateException | IllegalArgumentException illegalStateException  ){
                            result.error(  "error" ,  illegalStateException.getMessage() ,  null  );
                        }
                        break;
                    case "SensitiveContent.setContentSensitivity": {
                        // Index 0 maps to mode 0, 1 to 1 and 2 to the initial mode 2. Any other
                        // index throws and comes back as an error reply with the message text. A
                        // null payload throws NullPointerException while unboxing, before the try.
                        int requestedIndex  =  ( (Integer)  methodCall.payload  ).intValue();
                        try{
                            SensitiveContentHandler  handler  =  (SensitiveContentHandler) typedHolder.payload;
                            int  mode  =   2;
                            if(  requestedIndex  !=  0  ){
                                if(  requestedIndex  !=   1  ){
                                    if( requestedIndex  !=  2 ){
                                        throw new IllegalArgumentException(  Strings.format(  "contentSensitivityIndex ",   requestedIndex ,  " not known to the SensitiveContentChannel."  )   );
                                    }
                                }else{
                                    mode  =  1;
                                }
                            }else{
                                mode  =  0;
                            }
                            handler.setContentSensitivity(  mode  );
                            result.success(  null  );
                        }catch(IllegalStateException | IllegalArgumentException illegalStateException2 ){
                            result.error(  "error" ,  illegalStateException2.getMessage() ,  null  );
                        }
                        break;
                    }
                    case "SensitiveContent.isSupported":
                        sensitiveContentHandler.getClass();
                        // Reports support from API level 35 (VANILLA_ICE_CREAM) onward, without
                        // asking the handler.
                        result.success(  Build.VERSION.SDK_INT  >=    Build.VERSION_CODES.VANILLA_ICE_CREAM  );
                        break;
                    default:
                        result.notImplemented();
                        break;
                }
                return;
            }
        }
    }

    @Override
    public void  onInstallResult (int  n ,  Object  error ){
        // Maps each known ProfileInstaller result code to its constant name, which becomes the log
        // message.
        String  str;
        switch(  n  ){
            case  ProfileInstaller.RESULT_INSTALL_SUCCESS:
                str  =  "RESULT_INSTALL_SUCCESS";
                break;
            case  ProfileInstaller.RESULT_ALREADY_INSTALLED:
                str  =  "RESULT_ALREADY_INSTALLED";
                break;
            case  ProfileInstaller.RESULT_UNSUPPORTED_ART_VERSION:
                str  =  "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case  ProfileInstaller.RESULT_NOT_WRITABLE:
                str  =  "RESULT_NOT_WRITABLE";
                break;
            case  ProfileInstaller.RESULT_DESIRED_FORMAT_UNSUPPORTED:
                str  =  "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case  ProfileInstaller.RESULT_BASELINE_PROFILE_NOT_FOUND:
                 str  =  "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case  ProfileInstaller.RESULT_IO_EXCEPTION:
                 str  =  "RESULT_IO_EXCEPTION";
                break;
            case  ProfileInstaller.RESULT_PARSE_EXCEPTION:
                 str  =  "RESULT_PARSE_EXCEPTION";
                break;
            case  ProfileInstaller.RESULT_INSTALL_SKIP_FILE_SUCCESS:
                 str  =  "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case  ProfileInstaller.RESULT_DELETE_SKIP_FILE_SUCCESS:
                 str  =  "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            default:
                 str  =  "";
                break;
        }
        // A missing baseline profile, an IO exception and a parse exception are logged as errors
        // with the supplied Throwable; all others at debug level. Unlisted codes log an empty
        // message, but the result code is still stored.
        if(  n  ==    ProfileInstaller.RESULT_BASELINE_PROFILE_NOT_FOUND    ||  n  ==    ProfileInstaller.RESULT_IO_EXCEPTION    ||  n  ==    ProfileInstaller.RESULT_PARSE_EXCEPTION   ){
            // For these three codes, error is cast to Throwable and passed to the error log along
            // with the name.
            Log.e(  "ProfileInstaller" ,  str ,  ((Throwable) error ) );
        }else{
            Log.d(  "ProfileInstaller" ,  str );
        }
        ( (ProfileInstallReceiver) this.target ).setResultCode(  n );
    }

    @Override
    public Object  get (){
        int kind  =  this.kind;
        // Any kind but 15 makes this a constant supplier of target itself. Kind 15 reads the app
        // from an AppHolder and asks the installer for that app's instance on each call.
        if(  kind  !=  15  ){
            return this.target;
        }
        FirebaseApp  firebaseApp  =  (FirebaseApp) ( (AppHolder) this.target ).app;
        NullChecks.checkNotNullParameter(  firebaseApp ,  "firebaseApp" );
        return FirebaseInstaller.getInstance(  firebaseApp );
    }

    /**
     * Cancelling closes the controller of a Session held two levels down, because target is
     * another ChannelHandler whose own target is that Session. The value argument is ignored.
     */
    @Override
    public void  onCancel (Object  value ){
        ( (Session) ( (ChannelHandler) this.target ).target ).controller.close();
    }

    @Override
    public void  onMessage (Object  message ,  MethodCall  reply ){
        // target is the host whose bridgeHandler delivers events. Without one, the message is
        // acknowledged with null and ignored.
        AccessibilityHost  host  =  (AccessibilityHost)  this.target;
        if(  host.bridgeHandler  ==  null  ){
            reply.reply(  null  );
            return;
        }
        // Messages are maps with a type string and a data map. tap, focus and longPress read
        // nodeId from the outer map, not from data.
        HashMap  map  =  (HashMap)  message;
        String  type  =  (String)  map.get(  "type" );
        HashMap  data  =  (HashMap)  map.get(  "data" );
        // A message without a type fails here with NullPointerException instead of reaching the
        // switch.
        type.getClass();
        switch(  type  ){
            case "tooltip" : {
                String  text  =  (String)  data.get(  "message" );
                if(  text  !=  null  ){
                    AccessibilityBridge accessibilityBridge  =  ( (AccessibilityMessageHandler) host.bridgeHandler ).bridge;
                    // Tooltips are sent as window-state events only below API 28; from P onward
                    // this case sends nothing.
                    if(  Build.VERSION.SDK_INT  >=    Build.VERSION_CODES.P   ){
                        break;
                    }
                    AccessibilityEvent  accessibilityEvent  =  accessibilityBridge.obtainAccessibilityEvent(  0 ,  AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED );
                    accessibilityEvent.getText().add(  text );
                    accessibilityBridge.sendAccessibilityEvent(  accessibilityEvent );
                }
                break;
            }
            case "announce" : {
                String  text  =  (String)  data.get(  "message" );
                if(  text  !=  null  ){
                    AccessibilityMessageHandler  handler  =  (AccessibilityMessageHandler) host.bridgeHandler;
                    // From API 36 a deprecation warning is logged first, but the announcement is
                    // still made through the root accessibility view.
                    if(  Build.VERSION.SDK_INT  >=  36  ){
                        handler.getClass();
                        Log.w(  "AccessibilityBridge" ,  "Using AnnounceSemanticsEvent for accessibility is deprecated on Android. Migrate to using semantic properties for a more robust and accessible user experience.\nFlutter: If you are unsure why you are seeing this bug, it might be because you are using a widget that calls this method. See https://github.com/flutter/flutter/issues/165510 for more details.\nAndroid documentation: https://developer.android.com/reference/android/view/View#announceForAccessibility(java.lang.CharSequence)" );
                    }
                    handler.bridge.rootAccessibilityView.announceForAccessibility(  text );
                }
                break;
            }
            case "tap" : {
                Integer  nodeId  =  (Integer)  map.get(  "nodeId" );
                if(  nodeId  !=  null  ){
                    AccessibilityMessageHandler  handler  =  (AccessibilityMessageHandler) host.bridgeHandler;
                    handler.bridge.sendAccessibilityEvent(  nodeId.intValue() ,    AccessibilityEvent.TYPE_VIEW_CLICKED );
                }
                break;
            }
            case "focus" : {
                Integer  nodeId  =  (Integer)  map.get(  "nodeId" );
                if(  nodeId  !=  null  ){
                    AccessibilityMessageHandler  handler  =  (AccessibilityMessageHandler) host.bridgeHandler;
                    handler.bridge.sendAccessibilityEvent(  nodeId.intValue() ,    AccessibilityEvent.TYPE_VIEW_FOCUSED );
                }
                break;
            }
            case "longPress" : {
                Integer  nodeId  =  (Integer)  map.get(  "nodeId" );
                if(  nodeId  !=  null  ){
                    AccessibilityMessageHandler  handler  =  (AccessibilityMessageHandler) host.bridgeHandler;
                    handler.bridge.sendAccessibilityEvent(  nodeId.intValue() ,    AccessibilityEvent.TYPE_VIEW_LONG_CLICKED );
                }
                break;
            }
            default:
                break;
        }
        // Every message that gets past the type check is answered with null, whether or not its
        // type was handled.
        reply.reply(  null  );
    }

    /**
     * Raises the stored value to j unless it is already at least j.
     * Returns whether the stored value equals j afterwards; non-positive values are rejected.
     */
    public boolean  updateIfGreater (long  j ){
        AtomicLong  timestamp  =  (AtomicLong) this.target;
        // Zero and negative values never change the counter.
        if(  j  <=   0L   ){
            return false;
        }
        long  current;
        // Compare-and-set loop: it rereads and retries when another thread changed the value
        // between get and compareAndSet. Example with 5 stored: j of 7 stores 7 and returns true,
        // j of 5 returns true without writing, and j of 3 returns false.
        do{
            current  =  timestamp.get();
            if(  current  >=  j  ){
                return current  ==  j;
            }
        }while(  !timestamp.compareAndSet(  current ,  j  )  );
        return true;
    }

    /**
     * Returns a strictly increasing timestamp, at least System.nanoTime().
     */
    public long  nextTimestamp (){
        AtomicLong  timestamp  =  (AtomicLong) this.target;
        long  current;
        long  max;
        // Each result exceeds the stored value by at least 1, even when nanoTime lags behind it.
        // Example: with 100 stored and nanoTime at 50 the result is 101, and with nanoTime at 500
        // it is 500. Values raised through updateIfGreater count as stored values too.
        do{
            current  =  timestamp.get();
            max  =  Math.max(   1L  +  current ,  System.nanoTime()  );
        }while(  !timestamp.compareAndSet(  current ,  max  )  );
        return max;
    }

    /**
     * True only while no later nextTimestamp or updateIfGreater call has replaced the stored
     * value.
     */
    public boolean  isCurrent (long  value  ){
        return ( (AtomicLong)  this.target ).get()  ==  value;
    }

    /**
     * Errors are only logged; nothing is passed on to target.
     */
    @Override
    public void  onError (Throwable  throwable ){
        AppLog.error(  "ObserverToConsumerAdapter" ,  "Unexpected error in Observable" ,  throwable  );
    }

    /**
     * Passes each value unchanged to the ValueConsumer held in target.
     */
    @Override
    public void  onValue (Object  value ){
        ( (ValueConsumer) this.target ).accept(  value );
    }

    /**
     * Passes the string unchanged to the ResultHandler held in target.
     */
    @Override
    public void  onResult (String  string ){
        ( (ResultHandler) this.target ).handle(  string );
    }

    /**
     * An exception takes precedence: the continuation resumes with a failure even if the task was
     * also cancelled. A cancelled task resumes with null, and any other task resumes with its
     * result. A task without an exception must be a CancellableTask, or the cast fails.
     */
    @Override
    public void  onComplete (Task  task ){
        Exception exception  =  task.getException();
        if(  exception  !=  null  ){
            ( (Continuation) this.target ).resumeWith(  ResultFactory.failure(  exception ) );
        }else
        if(  (  (CancellableTask) task ).cancelled  ){
            ( (Continuation) this.target ).resumeWithNull(  null  );
        }else{
            ( (Continuation) this.target ).resumeWith(  task.getResult() );
        }
    }

    /**
     * Wraps the downstream collector in a ForwardingCollector and delegates to the upstream flow.
     * The suspension marker is returned unchanged so the caller suspends; any other outcome means
     * collection finished and is replaced by Unit.
     */
    @Override
    public Object  collect (Collector  collector ,  SuspendFrame  frame ){
        Object  outcome  =  ( (UpstreamFlow) this.target ).collect(  new ForwardingCollector(  collector ,  2  ) ,  frame  );
        if(  outcome  ==  SuspendMarker.COROUTINE_SUSPENDED  ){
            return outcome;
        }
        return UnitValue.INSTANCE;
    }
}
