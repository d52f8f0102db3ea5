/*
 * A ViewGroup whose onLayout does nothing, so it never repositions its children. getLayoutWidth
 * returns the view's current width, which is zero before the first layout pass.
 */
package app.list;

import android.content.Context;
import android.view.ViewGroup;

/** A list's layout: its width, paddings and children. */
public class ListLayout extends ViewGroup {
    public ListLayout(Context context) {
        super(context);
    }

    public int getLayoutWidth() {
        return getWidth();
    }

    /** Children keep the bounds they are given. */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }
}
