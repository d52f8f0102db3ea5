// Stand-in for the Flutter engine's accessibility message handler, which acts through its bridge.
package io.flutter.view;

public class AccessibilityMessageHandler {
    public final AccessibilityBridge bridge;

    public AccessibilityMessageHandler(AccessibilityBridge bridge) {
        this.bridge = bridge;
    }
}
