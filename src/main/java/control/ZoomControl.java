/*
 * Holds the ZoomImpl that carries out this control's zoom.
 */
package control;

/** Zoom, through its implementation. */
public final class ZoomControl {
    public final ZoomImpl impl;

    public ZoomControl(ZoomImpl impl) {
        this.impl = impl;
    }
}
