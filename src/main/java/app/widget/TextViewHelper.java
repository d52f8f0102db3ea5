/*
 * Keeps a final reference to one TextView, set at construction.
 */
package app.widget;

import android.widget.TextView;

/** A helper bound to a TextView. */
public final class TextViewHelper {
    public final TextView view;

    public TextViewHelper(TextView view) {
        this.view = view;
    }
}
