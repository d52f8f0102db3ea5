/*
 * A use case whose type is always PREVIEW.
 */
package app.usecases;

import app.groups.UseCaseType;

public class PreviewUseCase extends CameraUseCase {
    public PreviewUseCase() {
        super(UseCaseType.PREVIEW);
    }
}
