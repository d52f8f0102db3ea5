// Stand-in for the Flutter engine's accessibility bridge: it attaches its message handler to the accessibility
// channel and sends accessibility events for its root view.
package io.flutter.view;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import app.channel.AccessibilityHost;

public class AccessibilityBridge {
    public final View rootAccessibilityView;

    public AccessibilityBridge(View rootView, AccessibilityHost channel) {
        rootAccessibilityView = rootView;
        channel.bridgeHandler = new AccessibilityMessageHandler(this);
    }

    public AccessibilityEvent obtainAccessibilityEvent(int virtualViewId, int eventType) {
        AccessibilityEvent event = AccessibilityEvent.obtain(eventType);
        event.setPackageName(rootAccessibilityView.getContext().getPackageName());
        event.setSource(rootAccessibilityView, virtualViewId);
        return event;
    }

    public void sendAccessibilityEvent(AccessibilityEvent event) {
        // Sent even when accessibility is off, unlike the engine's bridge, which first checks that
        // the AccessibilityManager is enabled.
        rootAccessibilityView.getParent().requestSendAccessibilityEvent(rootAccessibilityView, event);
    }

    public void sendAccessibilityEvent(int virtualViewId, int eventType) {
        sendAccessibilityEvent(obtainAccessibilityEvent(virtualViewId, eventType));
    }
}
