/*
 * Adds a decorInsets rectangle to margin params. It starts at all zeros, and each params instance
 * has its own.
 */
package app.list;

import android.graphics.Rect;
import android.view.ViewGroup;

/** A list item's layout params, with the insets its decorations take. */
public class ListLayoutParams extends ViewGroup.MarginLayoutParams {
    public final Rect decorInsets = new Rect();

    public ListLayoutParams(int width, int height) {
        super(width, height);
    }
}
