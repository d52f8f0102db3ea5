// Stand-in for the Flutter engine's PlatformView: the Android view that a platform view shows.
package io.flutter.plugin.platform;

import android.view.View;

public interface PlatformView {
    /**
     * Has no dispose(), unlike the engine's PlatformView, so a view is not told when its
     * controller drops it.
     */
    View getView();
}
