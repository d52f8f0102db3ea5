/*
 * A camera feature that also reports its FeatureType.
 */
package app.features;

import app.types.FeatureType;
import features.CameraFeature;

/** A camera feature of a given type. */
public interface FeatureSource extends CameraFeature {
    FeatureType getType();
}
