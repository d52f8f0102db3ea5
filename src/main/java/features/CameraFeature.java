package features;

/** A camera feature. */
public interface CameraFeature {
}
