/*
 * Adapts a capture result to CameraX's ImageInfo, so the image's timestamp is read straight from
 * the result it wraps.
 */
package app.camera;

import androidx.camera.core.ImageInfo;
import app.channel.StaticCaptureResult;

/** Image info taken from a capture result. */
public final class CaptureImageInfo implements ImageInfo {
    public final StaticCaptureResult result;

    public CaptureImageInfo(StaticCaptureResult result) {
        this.result = result;
    }

    @Override
    public long getTimestamp() {
        return result.timestamp;
    }
}
