/*
 * Immutable resize request: a view id and its new width and height.
 */
package app.platformview;

public final class PlatformViewSize {
    public final int id;
    public final double width;
    public final double height;

    public PlatformViewSize(int id, double width, double height) {
        this.id = id;
        this.width = width;
        this.height = height;
    }
}
