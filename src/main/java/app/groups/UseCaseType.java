/*
 * The three use-case types, in a fixed declaration order.
 */
package app.groups;

/** The types of use case a camera can bind. */
public enum UseCaseType {
    IMAGE_CAPTURE, PREVIEW, VIDEO_CAPTURE
}
