/*
 * One setter that receives the PointerIcon to show.
 */
package app.view;

import android.view.PointerIcon;

/** The view that shows the mouse pointer icon. */
public interface PointerIconHost {
    void setPointerIcon(PointerIcon pointerIcon);
}
