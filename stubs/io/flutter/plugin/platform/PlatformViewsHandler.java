// Stand-in for the Flutter engine's handler of the newer platform-views channel; it acts through its controller.
package io.flutter.plugin.platform;

import app.platformview.TouchEventParams;

public class PlatformViewsHandler {
    public final PlatformViewsController2 controller;

    public PlatformViewsHandler(PlatformViewsController2 controller) {
        this.controller = controller;
    }

    public void clearFocus(int viewId) {
        controller.clearFocus(viewId);
    }

    public void onTouch(TouchEventParams touch) {
        controller.touch(touch);
    }

    public void setDirection(int viewId, int direction) {
        controller.setDirection(viewId, direction);
    }

    public void dispose(int viewId) {
        controller.dispose(viewId);
    }
}
