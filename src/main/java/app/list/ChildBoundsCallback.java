/*
 * Gives index access to the children and their start and end edges, alongside the parent's content
 * start and end.
 */
package app.list;

import android.view.View;

/** The horizontal bounds of a list's content and of its children. */
public interface ChildBoundsCallback {
    View getChildAt(int index);

    int getParentStart();

    int getParentEnd();

    int getChildStart(View child);

    int getChildEnd(View child);
}
