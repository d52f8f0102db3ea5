// Stand-in for the Flutter engine's accessibility bridge (obfuscated name): it attaches its message handler to the
// accessibility channel and sends accessibility events for the root view a.
package io.flutter.view;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import app.channel.AccessibilityHost;

public class k_2 {
    public final View a;

    public k_2(View rootView, AccessibilityHost channel) {
        a = rootView;
        channel.bridgeHandler = new a_2(this);
    }

    public AccessibilityEvent e(int virtualViewId, int eventType) {
        AccessibilityEvent event = AccessibilityEvent.obtain(eventType);
        event.setPackageName(a.getContext().getPackageName());
        event.setSource(a, virtualViewId);
        return event;
    }

    public void i(AccessibilityEvent event) {
        a.getParent().requestSendAccessibilityEvent(a, event);
    }

    public void h(int virtualViewId, int eventType) {
        i(e(virtualViewId, eventType));
    }
}
