/*
 * Declares the operations the platform-views channel dispatches: creating a view in hybrid or
 * texture form, moving, resizing, clearing focus, synchronizing, passing touches, setting layout
 * direction and disposing, mostly keyed by view id.
 */
package app.platformview;

import app.platform.ResultCallback;

/** The handler of the "flutter/platform_views" channel; the engine's platform-views controller implements it. */
public interface PlatformViewController {
    void createHybrid(PlatformViewParams params);

    /** Returns the texture id, or -2 when the view fell back to hybrid mode. */
    long createTexture(PlatformViewParams params);

    void setOffset(int viewId, double top, double left);

    void resize(PlatformViewSize size, ResultCallback onResized);

    void clearFocus(int viewId);

    void synchronizeToNative(boolean synchronize);

    void touch(TouchEventParams touch);

    void setDirection(int viewId, int direction);

    void dispose(int viewId);
}
