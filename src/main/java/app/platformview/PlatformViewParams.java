package app.platformview;

import java.nio.ByteBuffer;

/** The creation request of a platform view; the position and size are laid out by the framework. */
public final class PlatformViewParams {
    public final int id;
    public final String viewType;
    public final int direction;
    public final PlatformViewMode mode;
    public final ByteBuffer params;

    public PlatformViewParams(int id, String viewType, double top, double left, double width, double height, int direction, PlatformViewMode mode, ByteBuffer params) {
        this.id = id;
        this.viewType = viewType;
        this.direction = direction;
        this.mode = mode;
        this.params = params;
    }
}
