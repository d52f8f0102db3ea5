/*
 * A use case whose type is always IMAGE_CAPTURE.
 */
package app.usecases;

import app.groups.UseCaseType;

public class StillCaptureUseCase extends CameraUseCase {
    public StillCaptureUseCase() {
        super(UseCaseType.IMAGE_CAPTURE);
    }
}
