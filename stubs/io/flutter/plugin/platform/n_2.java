// Stand-in for the Flutter engine's handler of the newer platform-views channel (obfuscated name); Y is its controller.
package io.flutter.plugin.platform;

import app.platformview.TouchEventParams;

public class n_2 {
    public final p Y;

    public n_2(p controller) {
        Y = controller;
    }

    public void clearFocus(int viewId) {
        Y.clearFocus(viewId);
    }

    public void onTouch(TouchEventParams touch) {
        Y.touch(touch);
    }

    public void setDirection(int viewId, int direction) {
        Y.setDirection(viewId, direction);
    }

    public void dispose(int viewId) {
        Y.dispose(viewId);
    }
}
