/*
 * Asks, for each child view, whether a swipe may dismiss it.
 */
package app.view;

import android.view.View;

/** Dismisses a child view by a swipe, when allowed. */
public interface SwipeDismisser {
    boolean canSwipeDismiss(View child);
}
