/*
 * Binds the mouse-cursor, sensitive-content and platform-view handlers for one view to a single
 * DartExecutor, then sends encoded method calls and prints each reply. The handlers bind
 * themselves when constructed, so they are not stored, and every call sent afterwards finds its
 * receiver.
 */
package example;

import android.content.Context;
import android.view.View;
import app.bridge.TypedHolder;
import app.channel.ChannelHandler;
import app.message.MethodCall;
import app.model.SensitiveContentHandler;
import app.platform.HostView;
import app.platform.ViewFactory;
import app.view.PointerIconHost;
import io.flutter.embedding.engine.FlutterJNI;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.StandardMessageCodec;
import io.flutter.plugin.common.StandardMethodCodec;
import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewsController2;
import java.util.Arrays;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Plays the Flutter engine: binds some channel handlers on its messenger and sends calls as Dart would. */
@RunWith(RobolectricTestRunner.class)
public class Example {
    /**
     * Implements both host interfaces so the cursor and sensitive-content handlers can act on a
     * real view.
     */
    static class FlutterView extends View implements PointerIconHost, HostView {
        FlutterView(Context context) {
            super(context);
        }
    }

    final DartExecutor dart = new DartExecutor();

    /**
     * A null answer means no handler replied and is printed as not implemented. Otherwise the
     * envelope is decoded and only the first line of its text is printed.
     */
    void call(String channel, String method, Object arguments) {
        dart.send(channel, StandardMethodCodec.INSTANCE.encodeMethodCall(method, arguments), answer -> System.out.println((
                channel + " " + method + " -> " + (answer == null ? "not implemented" : Arrays.deepToString(StandardMethodCodec.INSTANCE.decodeEnvelope(answer)))).split("\n")[0]));
    }

    @Test
    public void run() {
        Context context = RuntimeEnvironment.getApplication();
        FlutterView view = new FlutterView(context);
        new MethodCall(view, new ChannelHandler(dart, 0));
        new SensitiveContentHandler(view, new TypedHolder(dart, 0));
        PlatformViewsController2 platformViews = new PlatformViewsController2(new FlutterJNI(false), dart);
        // Registered under "label" so the first create call finds a factory. The returned
        // PlatformView always hands back the same label view.
        platformViews.registry.viewFactories.put("label", new ViewFactory(StandardMessageCodec.INSTANCE) {
            @Override
            public PlatformView create(Object args) {
                View label = new View(context);
                return () -> label;
            }
        });

        call("flutter/mousecursor", "activateSystemCursor", Map.of("kind", "text"));
        // Shows the icon the cursor call set on the view.
        System.out.println("pointer icon: " + view.getPointerIcon());
        call("flutter/sensitivecontent", "SensitiveContent.setContentSensitivity", 1);
        call("flutter/sensitivecontent", "SensitiveContent.getContentSensitivity", null);
        call("flutter/sensitivecontent", "SensitiveContent.isSupported", null);
        call("flutter/platform_views", "create", Map.of("id", 7, "viewType", "label", "direction", 0, "width", 40.0, "height", 20.0));
        // No factory is registered under "missing".
        call("flutter/platform_views", "create", Map.of("id", 8, "viewType", "missing", "direction", 0, "width", 1.0, "height", 1.0));
        call("flutter/platform_views_2", "isSurfaceControlEnabled", null);
        call("flutter/platform_views", "dispose", Map.of("id", 7));
        call("flutter/platform_views", "unknownMethod", null);
    }
}
