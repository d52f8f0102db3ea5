/*
 * Robolectric checks that drive Flutter platform channels end to end. Each test registers a
 * handler on one shared DartExecutor, sends encoded method calls or messages as Dart would, and
 * then checks both the decoded reply and the effect on the Android side. Replies come back through
 * callbacks, so the helpers capture them in one-slot arrays. Most channels answer at once. The
 * resize and restoration tests show replies that wait until the main looper runs or until data is
 * provided.
 */
package app.channel;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.PointerIcon;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import org.robolectric.RuntimeEnvironment;
import app.bridge.TypedHolder;
import app.camera.MethodCallHandler;
import app.common.ValuePair;
import app.invoke.ResultHandler;
import app.message.MethodCall;
import app.model.SensitiveContentHandler;
import app.platform.HostView;
import app.platform.ViewFactory;
import app.platformview.RestorationChannel;
import app.resources.ResourceResolver;
import app.scribe.ScribeChannel;
import app.tasks.Session;
import app.view.PointerIconHost;
import io.flutter.embedding.engine.FlutterJNI;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.dart.DartMessenger;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.JSONMethodCodec;
import io.flutter.plugin.common.MethodCodec;
import io.flutter.plugin.common.StandardMessageCodec;
import io.flutter.plugin.common.StandardMethodCodec;
import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewsController2;
import io.flutter.view.AccessibilityBridge;
import java.nio.ByteBuffer;
import java.util.*;
import java.util.stream.Stream;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class ChannelsTest {
    /**
     * A View that also implements both host interfaces, so it can be handed to MethodCall, whose
     * cursor calls change its pointer icon.
     */
    static class FlutterView extends View implements PointerIconHost, HostView {
        FlutterView(Context c) { super(c); }
    }

    final Context context = RuntimeEnvironment.getApplication();
    /**
     * One executor serves both as the Dart-side sender and as the messenger the handlers register
     * on, so the sends made by call reach those handlers.
     */
    final DartExecutor dart = new DartExecutor();

    /** Sends a call as Dart would: null = no answer yet, "none" = notImplemented, else the envelope. */
    Object[] call(String channel, MethodCodec codec, String method, Object args) {
        // The lambda can only write through an effectively final holder, hence the one-element
        // array. The slot is read right after send returns, so only a reply given synchronously is
        // seen; a pending one leaves null.
        Object[][] out = {null};
        // Otherwise the decoded envelope is stored. The tests read slot 0 as the result or, for a
        // failure, as the code "error", with the message in slot 1.
        dart.send(channel, codec.encodeMethodCall(method, args), r -> out[0] = r == null ? new Object[] {"none"} : codec.decodeEnvelope(r));
        return out[0];
    }

    Object std(String channel, String method, Object args) {
        // Indexes into the envelope directly, so a pending reply would throw NullPointerException
        // here; callers use it only for calls that answer at once.
        return call(channel, StandardMethodCodec.INSTANCE, method, args)[0];
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        // Reads keys and values two at a time; an odd count would throw
        // ArrayIndexOutOfBoundsException on the last key.
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    @Test
    public void keyboardAnswersHeldState() {
        // The keyboard handler answers with an empty map until target is set.
        ChannelHandler keyboard = new ChannelHandler((BinaryMessenger) dart);
        assertEquals(map(), std("flutter/keyboard", "getKeyboardState", null));
        // The new target shows up in the very next answer, so the state is read at call time and
        // not captured at construction.
        keyboard.target = map("k", 4L);
        assertEquals(map("k", 4L), std("flutter/keyboard", "getKeyboardState", null));
    }

    @Test
    public void mouseCursorAndSpellCheck() {
        FlutterView view = new FlutterView(context);
        // The cursor kind "click" sets the system icon of type 1002, and an unknown kind falls
        // back to type 1000.
        new MethodCall(view, new ChannelHandler(dart, 0));
        assertEquals(true, std("flutter/mousecursor", "activateSystemCursor", map("kind", "click")));
        assertEquals(PointerIcon.getSystemIcon(context, 1002), view.getPointerIcon());
        std("flutter/mousecursor", "activateSystemCursor", map("kind", "unknown"));
        assertEquals(PointerIcon.getSystemIcon(context, 1000), view.getPointerIcon());
        // The spell-check target echoes the payload, so only the routing by method name and the
        // unchanged arguments are checked.
        new ChannelHandler(dart, 22).target = (MethodCallHandler) (c, r) -> r.success(c.payload);
        assertEquals(List.of("en", "helo"), std("flutter/spellcheck", "SpellCheck.initiateSpellCheck", List.of("en", "helo")));
    }

    @Test
    public void systemAndSensitiveContentChannels() {
        Object[] got = {null};
        // Decodes the system-channel message as JSON and keeps its text form for a string
        // comparison.
        dart.setMessageHandler("flutter/system", (m, r) -> got[0] = io.flutter.plugin.common.JSONMessageCodec.INSTANCE.decodeMessage(m).toString());
        ((MessageChannel) new TypedHolder(dart, 23).payload).send(map("type", "memoryPressure"), null);
        // A map sent through the message channel held by the kind-23 holder arrives as this
        // compact JSON text.
        assertEquals("{\"type\":\"memoryPressure\"}", got[0]);
        View view = new View(context);
        // Setting the sensitivity writes the index to the view, and the getter later reports the
        // same index.
        new SensitiveContentHandler(view, new TypedHolder(dart, 0));
        String ch = "flutter/sensitivecontent";
        assertNull(std(ch, "SensitiveContent.setContentSensitivity", 1));
        assertEquals(1, view.getContentSensitivity());
        assertEquals(1, std(ch, "SensitiveContent.getContentSensitivity", null));
        // Index 7 is rejected with an error envelope whose slot 1 carries the message.
        Object[] error = call(ch, StandardMethodCodec.INSTANCE, "SensitiveContent.setContentSensitivity", 7);
        assertEquals("contentSensitivityIndex 7 not known to the SensitiveContentChannel.", error[1]);
        assertEquals(true, std(ch, "SensitiveContent.isSupported", null));
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void platformViews() {
        PlatformViewsController2 controller = new PlatformViewsController2(new FlutterJNI(true), dart);
        // The factory tags each view with its decoded creation params, which shows that the params
        // bytes reach create.
        controller.registry.viewFactories.put("box", new ViewFactory(StandardMessageCodec.INSTANCE) {
            @Override
            public PlatformView create(Object args) {
                View v = new View(context);
                v.setTag(args);
                return () -> v;
            }
        });
        // The params travel as bytes encoded with the factory's own codec and decode back to "p".
        byte[] params = StandardMessageCodec.INSTANCE.encodeMessage("p").array();
        String v1 = "flutter/platform_views";
        // Create on the first channel answers with the view id as a long.
        assertEquals(1L, std(v1, "create", map("id", 1, "viewType", "box", "direction", 1, "width", 40.0, "height", 20.0, "top", 2.0, "left", 3.0, "params", params)));
        View view = controller.platformViews.get(1).getView();
        assertEquals("p", view.getTag());
        // Under xhdpi the density is 2, so logical 40x20 at left 3, top 2 becomes 80x40 pixels at
        // x 6, y 4.
        assertEquals(List.of(80, 40, 6f, 4f), List.of(view.getLayoutParams().width, view.getLayoutParams().height, view.getX(), view.getY()));
        // A hybrid create answers null instead of an id.
        assertNull(std(v1, "create", map("id", 2, "viewType", "box", "direction", 0, "hybrid", true)));
        assertNull(std(v1, "offset", map("id", 1, "top", 3.0, "left", 4.0)));
        assertEquals(4f, view.getX(), 0f);
        assertNull(std(v1, "synchronizeToNativeViewHierarchy", true));
        float[] at = new float[2];
        view.setOnTouchListener((v, e) -> { at[0] = e.getX(); at[1] = e.getY(); return true; });
        // Touch arguments form a positional list. The pointer coordinates 12.0 and 34.0 inside it
        // reach the view's touch listener unchanged.
        assertNull(std(v1, "touch", Arrays.asList(1, 100, 120, 0, 1, List.of(List.of(0, 1)), List.of(List.of(0.0, 1.0, 1.0, 0.0, 0.0, 0.0, 0.0, 12.0, 34.0)), 0, 0, 1.0, 1.0, 0, 0, 4098, 0, 7)));
        assertArrayEquals(new float[] {12f, 34f}, at, 0f);
        assertNull(std(v1, "setDirection", map("id", 1, "direction", 0)));
        assertEquals(0, view.getRawLayoutDirection());
        assertNull(std(v1, "dispose", map("id", 1)));
        // Once view 1 is disposed, clearFocus for it answers with an error envelope.
        assertEquals("error", call(v1, StandardMethodCodec.INSTANCE, "clearFocus", 1)[0]);
        String v2 = "flutter/platform_views_2";
        // Create on the second channel answers null, and the view's layout direction follows
        // direction 1.
        assertNull(std(v2, "create", map("id", 3, "viewType", "box", "direction", 1)));
        assertEquals(1, controller.platformViews.get(3).getView().getRawLayoutDirection());
        assertEquals(true, std(v2, "isSurfaceControlEnabled", null));
        assertNull(std(v2, "clearFocus", 3));
        assertNull(std(v2, "dispose", map("id", 3)));
        assertNull(controller.platformViews.get(3));
        // An unregistered view type fails with an error envelope rather than throwing out of send.
        assertEquals("error", call(v2, StandardMethodCodec.INSTANCE, "create", map("id", 4, "viewType", "x", "direction", 0))[0]);
        assertEquals("none", std(v2, "unknown", null));
    }

    @Test
    public void platformViewResizeAnswersLater() {
        PlatformViewsController2 controller = new PlatformViewsController2(new FlutterJNI(false), dart);
        View view = new View(context);
        controller.registry.viewFactories.put("box", new ViewFactory(StandardMessageCodec.INSTANCE) {
            @Override
            public PlatformView create(Object args) {
                return () -> view;
            }
        });
        std("flutter/platform_views", "create", map("id", 1, "viewType", "box", "direction", 0, "width", 1.0, "height", 1.0));
        Object[][] out = {null};
        // Sent directly rather than through call, because resize answers only after the main
        // looper runs.
        dart.send("flutter/platform_views", StandardMethodCodec.INSTANCE.encodeMethodCall("resize", map("id", 1, "width", 5.0, "height", 6.0)),
                r -> out[0] = StandardMethodCodec.INSTANCE.decodeEnvelope(r));
        // Nothing has answered before idling; running the looper delivers the reply with the new
        // logical size.
        assertNull(out[0]);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(map("width", 5.0, "height", 6.0), out[0][0]);
        // Width 5.0 becomes 5 pixels because this test runs at the default density of 1.
        assertEquals(5, view.getLayoutParams().width);
    }

    @Test
    public void restorationDataWaitsWhenAsked() {
        // With true, a get waits for data: the first get stays unanswered until provide is called.
        RestorationChannel cache = new RestorationChannel(dart, true);
        Object[][] out = {null};
        dart.send("flutter/restoration", StandardMethodCodec.INSTANCE.encodeMethodCall("get", null), r -> out[0] = StandardMethodCodec.INSTANCE.decodeEnvelope(r));
        assertNull(out[0]);
        cache.provide(new byte[] {1});
        assertArrayEquals(new byte[] {1}, (byte[]) ((Map) out[0][0]).get("data"));
        // A put from Dart replaces the stored bytes, and the next get answers at once with them.
        assertNull(std("flutter/restoration", "put", new byte[] {2}));
        assertArrayEquals(new byte[] {2}, (byte[]) ((Map) std("flutter/restoration", "get", null)).get("data"));
    }

    @Test
    public void accessibilityMessages() {
        // The accessibility handler is registered before any bridge exists.
        AccessibilityHost host = new AccessibilityHost(dart);
        boolean[] answered = {false};
        List<Integer> events = new ArrayList<>();
        FrameLayout parent = new FrameLayout(context) {
            @Override
            public boolean requestSendAccessibilityEvent(View child, AccessibilityEvent event) {
                return events.add(event.getEventType());
            }
        };
        // With no bridge attached, a message is still acknowledged with a null reply.
        dart.send("flutter/accessibility", StandardMessageCodec.INSTANCE.encodeMessage(map("type", "tap", "nodeId", 7)), r -> answered[0] = r == null);
        assertTrue(answered[0]);
        View root = new View(context);
        parent.addView(root);
        // Once the bridge exists and accessibility is enabled, messages produce events that reach
        // the parent's overridden requestSendAccessibilityEvent.
        new AccessibilityBridge(root, host);
        shadowOf(context.getSystemService(AccessibilityManager.class)).setEnabled(true);
        for (String type : new String[] {"tap", "focus", "longPress"}) {
            dart.send("flutter/accessibility", StandardMessageCodec.INSTANCE.encodeMessage(map("type", type, "nodeId", 7, "data", map())), null);
        }
        dart.send("flutter/accessibility", StandardMessageCodec.INSTANCE.encodeMessage(map("type", "announce", "data", map("message", "hi"))), null);
        dart.send("flutter/accessibility", StandardMessageCodec.INSTANCE.encodeMessage(map("type", "tooltip", "data", map("message", "tip"))), null);
        // Events arrive in send order: tap, focus and longPress as types 1, 8 and 2, then the
        // announcement; the tooltip message adds none.
        assertEquals(List.of(1, 8, 2, AccessibilityEvent.TYPE_ANNOUNCEMENT), events);
    }

    @Test
    public void localizationAndScribe() throws Exception {
        // Strings come from the app's resources. The locale argument picks the translation, and a
        // key that does not exist answers null.
        new ResourceResolver(context, new ChannelHolder(dart, "flutter/localization", JSONMethodCodec.INSTANCE, 19));
        String ch = "flutter/localization";
        assertEquals("Components", call(ch, JSONMethodCodec.INSTANCE, "Localization.getStringResource", new JSONObject().put("key", "app_name"))[0]);
        assertEquals("Componentes", call(ch, JSONMethodCodec.INSTANCE, "Localization.getStringResource", new JSONObject().put("key", "app_name").put("locale", "es"))[0]);
        assertNull(call(ch, JSONMethodCodec.INSTANCE, "Localization.getStringResource", new JSONObject().put("key", "absent"))[0]);
        ScribeChannel scribe = new ScribeChannel(dart);
        InputMethodManager imm = context.getSystemService(InputMethodManager.class);
        // The scribe calls use the input manager and view held in this pair.
        scribe.handler = new ValuePair(imm, new View(context));
        // The availability answer must match what this environment's input manager reports.
        assertEquals(imm.isStylusHandwritingAvailable(), call("flutter/scribe", JSONMethodCodec.INSTANCE, "Scribe.isFeatureAvailable", null)[0]);
        assertNull(call("flutter/scribe", JSONMethodCodec.INSTANCE, "Scribe.startStylusHandwriting", null)[0]);
        assertEquals("none", call("flutter/scribe", JSONMethodCodec.INSTANCE, "Scribe.other", null)[0]);
    }

    @Test
    public void typedHolderForwardsToEngineMessenger() {
        // The holder wraps an engine messenger, and handler registration and sends pass through to
        // it.
        TypedHolder messenger = new TypedHolder(new DartMessenger(), 0);
        List<Object> got = new ArrayList<>();
        // The echo handler runs on a background task queue, yet its reply is recorded without
        // idling any looper.
        messenger.setMessageHandler("c", (m, r) -> r.reply(m), messenger.makeBackgroundTaskQueue(new BinaryMessenger.TaskQueueOptions()));
        messenger.send("c", ByteBuffer.wrap(new byte[] {5}), got::add);
        // Once the handler is cleared, the next send is answered with null.
        messenger.setMessageHandler("c", null);
        messenger.send("c", ByteBuffer.wrap(new byte[] {6}), got::add);
        assertEquals(Arrays.asList(ByteBuffer.wrap(new byte[] {5}), null), got);
    }

    @Test
    public void cancelClosesSessionAndResultsReachHandlers() {
        boolean[] closed = {false};
        // Cancelling the outer handler reaches the inner one and closes the session's stream,
        // which runs its onClose action.
        new ChannelHandler(new ChannelHandler(new Session(Stream.empty().onClose(() -> closed[0] = true)), 0), 0).onCancel(null);
        assertTrue(closed[0]);
        List<String> got = new ArrayList<>();
        // Results given to both handler kinds reach their consumers in call order.
        new ChannelHandler((ResultHandler) got::add, 0).onResult("a");
        new TypedHolder((kotlin.jvm.functions.Function1<String, Object>) got::add, 0).onResult("b");
        assertEquals(List.of("a", "b"), got);
    }
}
