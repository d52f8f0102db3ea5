// Stand-in for CameraX's ImageInfo: the metadata of a camera image.
package androidx.camera.core;

public interface ImageInfo {
    long getTimestamp();
}
