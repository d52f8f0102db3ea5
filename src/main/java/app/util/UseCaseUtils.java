/*
 * A static helper that tests whether a use case's type is VIDEO_CAPTURE by enum identity.
 */
package app.util;

import app.groups.UseCaseType;
import app.usecases.CameraUseCase;

public final class UseCaseUtils {
    private UseCaseUtils() {}

    public static boolean isVideoCapture(CameraUseCase useCase) {
        return useCase.type == UseCaseType.VIDEO_CAPTURE;
    }
}
