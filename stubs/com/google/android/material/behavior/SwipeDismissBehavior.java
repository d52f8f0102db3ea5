// Stand-in for Material's SwipeDismissBehavior, whose swipeDirection is package-private: only the two members used.
package com.google.android.material.behavior;

import android.view.View;

public class SwipeDismissBehavior<V extends View> {
    /** 0 start to end, 1 end to start. */
    public int swipeDirection;

    /** Every view may be swiped away unless a subclass says otherwise. */
    public boolean canSwipeDismissView(View view) {
        return true;
    }
}
