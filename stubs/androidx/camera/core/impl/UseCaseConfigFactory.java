// Stand-in for CameraX's UseCaseConfigFactory: here only its capture types.
package androidx.camera.core.impl;

public interface UseCaseConfigFactory {
    /**
     * Only STREAM_SHARING exists here, unlike CameraX, whose CaptureType also lists PREVIEW,
     * IMAGE_CAPTURE, VIDEO_CAPTURE and others.
     */
    enum CaptureType {
        STREAM_SHARING
    }
}
