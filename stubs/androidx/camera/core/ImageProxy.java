// Stand-in for CameraX's ImageProxy: a camera image with its size and info.
package androidx.camera.core;

public interface ImageProxy {
    int getWidth();

    int getHeight();

    ImageInfo getImageInfo();
}
