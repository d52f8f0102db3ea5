/*
 * Four named camera feature kinds plus one fallback constant.
 */
package app.types;

/** The kind of a camera feature; OTHER stands for any type the resolver does not know. */
public enum FeatureType {
    IMAGE_FORMAT, DYNAMIC_RANGE, FPS_RANGE, VIDEO_STABILIZATION, OTHER
}
