/*
 * cropRegion always returns the active array size from the camera characteristics, so it reports
 * the unzoomed region. It is null when the characteristics lack that key.
 */
package control;

import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;

/** Crop-region zoom; unzoomed, the crop region is the sensor's whole active array. */
public final class ZoomImpl {
    private final CameraCharacteristics characteristics;

    public ZoomImpl(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }

    public Rect cropRegion() {
        return characteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
    }
}
