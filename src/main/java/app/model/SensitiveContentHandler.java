/*
 * Wraps one View for content sensitivity: the constructor stores this object as the channel
 * holder's payload, and both methods pass the mode straight to the view.
 */
package app.model;

import android.view.View;
import app.bridge.TypedHolder;

/** The sensitive-content plugin: registers with its channel's holder and acts on its view. */
public final class SensitiveContentHandler {
    public final View view;

    public SensitiveContentHandler(View view, TypedHolder channel) {
        this.view = view;
        channel.payload = this;
    }

    public int getContentSensitivity() {
        return view.getContentSensitivity();
    }

    public void setContentSensitivity(int mode) {
        view.setContentSensitivity(mode);
    }
}
