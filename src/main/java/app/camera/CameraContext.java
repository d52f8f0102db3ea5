/*
 * Holds the camera's supported combinations as a list of sets, stored as passed in and not copied.
 */
package app.camera;

import java.util.List;
import java.util.Set;

/** The camera a feature group is validated against: each set holds use-case types and features it runs together. */
public final class CameraContext {
    public final List<Set<?>> combinations;

    public CameraContext(List<Set<?>> combinations) {
        this.combinations = combinations;
    }
}
