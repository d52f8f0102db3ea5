/*
 * Immutable value of one creation request, carrying the view id, the registered view type, the
 * offset and size, the layout direction, the creation mode and the creation arguments as raw
 * bytes.
 */
package app.platformview;

import java.nio.ByteBuffer;

/** The creation request of a platform view: its position and size in logical pixels. */
public final class PlatformViewParams {
    public final int id;
    public final String viewType;
    public final double top;
    public final double left;
    public final double width;
    public final double height;
    public final int direction;
    public final PlatformViewMode mode;
    /**
     * The buffer is stored as given rather than copied, so its position and contents are shared
     * with whoever built the request.
     */
    public final ByteBuffer params;

    public PlatformViewParams(int id, String viewType, double top, double left, double width, double height, int direction, PlatformViewMode mode, ByteBuffer params) {
        this.id = id;
        this.viewType = viewType;
        this.top = top;
        this.left = left;
        this.width = width;
        this.height = height;
        this.direction = direction;
        this.mode = mode;
        this.params = params;
    }
}
