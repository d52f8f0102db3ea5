// Stand-in for the Flutter engine's platform-views controller: it binds both platform-views channels, keeps the
// registered factories and the views by id, and acts on those views.
package io.flutter.plugin.platform;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import app.channel.ChannelHolder;
import app.channel.KeyboardHandler;
import app.platform.ResultCallback;
import app.platform.ViewFactory;
import app.platformview.PlatformViewController;
import app.platformview.PlatformViewMode;
import app.platformview.PlatformViewParams;
import app.platformview.PlatformViewSize;
import app.platformview.TouchEventParams;
import io.flutter.embedding.engine.FlutterJNI;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMethodCodec;
import java.util.HashMap;
import java.util.List;

public class PlatformViewsController2 implements PlatformViewController {
    public final PlatformViewRegistry registry = new PlatformViewRegistry();
    public final SparseArray<PlatformView> platformViews = new SparseArray<>();
    public final FlutterJNI flutterJNI;
    public boolean synchronizeToNative;

    public PlatformViewsController2(FlutterJNI flutterJni, BinaryMessenger messenger) {
        flutterJNI = flutterJni;
        new KeyboardHandler(messenger).handler = this;
        new ChannelHolder(messenger, "flutter/platform_views_2", StandardMethodCodec.INSTANCE, 20).target = new PlatformViewsHandler(this);
    }

    public static final class PlatformViewRegistry {
        public final HashMap<String, ViewFactory> viewFactories = new HashMap<>();
    }

    private View create(PlatformViewParams params) {
        ViewFactory factory = registry.viewFactories.get(params.viewType);
        if (factory == null) {
            throw new IllegalStateException("Trying to create a platform view of unregistered type: " + params.viewType);
        }
        PlatformView platformView = factory.create(params.params == null ? null : factory.argsCodec.decodeMessage(params.params));
        View view = platformView.getView();
        view.setLayoutDirection(params.direction);
        platformViews.put(params.id, platformView);
        return view;
    }

    private View view(int id) {
        PlatformView platformView = platformViews.get(id);
        if (platformView == null) {
            throw new IllegalStateException("Unknown platform view id: " + id);
        }
        return platformView.getView();
    }

    @Override
    public void createHybrid(PlatformViewParams params) {
        create(params);
    }

    @Override
    public long createTexture(PlatformViewParams params) {
        // A SurfaceView cannot render into a texture: it falls back to hybrid mode when that was requested.
        View view = create(params);
        float density = view.getResources().getDisplayMetrics().density;
        view.setLayoutParams(new ViewGroup.LayoutParams((int) (params.width * density), (int) (params.height * density)));
        view.setX((float) (params.left * density));
        view.setY((float) (params.top * density));
        // Returns the view id where the engine returns the id of a texture it creates; no texture
        // is created here.
        return params.mode == PlatformViewMode.TEXTURE_WITH_HYBRID_FALLBACK && view instanceof SurfaceView ? -2 : params.id;
    }

    @Override
    public void setOffset(int viewId, double top, double left) {
        View view = view(viewId);
        // Offsets are set as given, not scaled by density as createTexture does, unlike the
        // engine, which converts them to physical pixels.
        view.setX((float) left);
        view.setY((float) top);
    }

    @Override
    public void resize(PlatformViewSize size, ResultCallback onResized) {
        // Width and height are used as pixels, without the density scaling of createTexture,
        // unlike the engine, which converts them to physical pixels.
        view(size.id).setLayoutParams(new ViewGroup.LayoutParams((int) size.width, (int) size.height));
        new Handler(Looper.getMainLooper()).post(() -> onResized.onResized(size.width, size.height));
    }

    @Override
    public void clearFocus(int viewId) {
        view(viewId).clearFocus();
    }

    @Override
    public void synchronizeToNative(boolean synchronize) {
        synchronizeToNative = synchronize;
    }

    @Override
    public void touch(TouchEventParams touch) {
        // One PointerProperties [id, toolType] and PointerCoords [orientation, pressure, size, toolMajor, toolMinor,
        // touchMajor, touchMinor, x, y] per pointer.
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[touch.pointerCount];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[touch.pointerCount];
        for (int i = 0; i < touch.pointerCount; i++) {
            List<?> p = (List<?>) ((List<?>) touch.pointerProperties).get(i);
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = (Integer) p.get(0);
            properties[i].toolType = (Integer) p.get(1);
            List<?> c = (List<?>) ((List<?>) touch.pointerCoords).get(i);
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].orientation = ((Number) c.get(0)).floatValue();
            coords[i].pressure = ((Number) c.get(1)).floatValue();
            coords[i].size = ((Number) c.get(2)).floatValue();
            coords[i].toolMajor = ((Number) c.get(3)).floatValue();
            coords[i].toolMinor = ((Number) c.get(4)).floatValue();
            coords[i].touchMajor = ((Number) c.get(5)).floatValue();
            coords[i].touchMinor = ((Number) c.get(6)).floatValue();
            // x and y are used as given, unlike the engine's controller, which scales them by the
            // screen density.
            coords[i].x = ((Number) c.get(7)).floatValue();
            coords[i].y = ((Number) c.get(8)).floatValue();
        }
        view(touch.viewId).dispatchTouchEvent(MotionEvent.obtain(touch.downTime.longValue(), touch.eventTime.longValue(), touch.action, touch.pointerCount,
                properties, coords, touch.metaState, touch.buttonState, touch.xPrecision, touch.yPrecision, touch.deviceId, touch.edgeFlags, touch.source, touch.flags));
    }

    @Override
    public void setDirection(int viewId, int direction) {
        view(viewId).setLayoutDirection(direction);
    }

    @Override
    public void dispose(int viewId) {
        view(viewId);
        // The view is only dropped from the map; unlike the engine, its PlatformView is not
        // disposed.
        platformViews.remove(viewId);
    }
}
