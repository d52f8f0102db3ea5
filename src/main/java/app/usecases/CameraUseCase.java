/*
 * Base use case with a fixed UseCaseType; subclasses pass their type to the constructor.
 */
package app.usecases;

import app.groups.UseCaseType;

/** A use case bound to the camera, of the given type. */
public class CameraUseCase {
    public final UseCaseType type;

    public CameraUseCase(UseCaseType type) {
        this.type = type;
    }
}
