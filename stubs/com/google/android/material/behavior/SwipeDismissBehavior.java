// Stand-in for Material's SwipeDismissBehavior, whose swipeDirection is package-private: only the members used.
package com.google.android.material.behavior;

import android.view.View;

public class SwipeDismissBehavior<V extends View> {
    public static final int SWIPE_DIRECTION_START_TO_END = 0;
    public static final int SWIPE_DIRECTION_END_TO_START = 1;

    /**
     * Starts at 0 (start to end) here, unlike Material, where it starts as SWIPE_DIRECTION_ANY.
     */
    public int swipeDirection;

    /** Every view may be swiped away unless a subclass says otherwise. */
    public boolean canSwipeDismissView(View view) {
        return true;
    }
}
