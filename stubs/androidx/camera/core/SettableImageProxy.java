// Stand-in for CameraX's SettableImageProxy: an image reported with the size and info it is given.
package androidx.camera.core;

import android.util.Size;

public class SettableImageProxy implements ImageProxy {
    private final Size size;
    private final ImageInfo info;

    /**
     * The image argument is ignored here, unlike CameraX's SettableImageProxy, which forwards
     * everything but size and info to that image.
     */
    public SettableImageProxy(ImageProxy image, Size size, ImageInfo info) {
        this.size = size;
        this.info = info;
    }

    @Override
    public int getWidth() {
        return size.getWidth();
    }

    @Override
    public int getHeight() {
        return size.getHeight();
    }

    @Override
    public ImageInfo getImageInfo() {
        return info;
    }
}
