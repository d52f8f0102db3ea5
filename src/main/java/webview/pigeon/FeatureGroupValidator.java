/*
 * Validates in two stages against camera.combinations, each a set of supported items. First the
 * use case types are checked alone, then together with the group's features. A stage passes only
 * when one single combination contains every needed item.
 */
package webview.pigeon;

import app.camera.CameraContext;
import app.groups.FeatureGroup;
import app.model.FeatureGroupInput;
import app.usecases.CameraUseCase;
import app.util.FeatureException;
import java.util.HashSet;
import java.util.Set;

/** Checks a feature group against the combinations the camera supports with the bound use cases. */
public final class FeatureGroupValidator {
    private FeatureGroupValidator() {}

    public static void validate(CameraContext camera, FeatureGroupInput input, FeatureGroup group) {
        Set<Object> needed = new HashSet<>();
        for (Object useCase : input.useCases) {
            needed.add(((CameraUseCase) useCase).type);
        }
        // Checking before the features are added makes a use-case failure throw
        // IllegalArgumentException rather than FeatureException.
        if (!supports(camera, needed)) {
            throw new IllegalArgumentException("Unsupported use cases: " + needed);
        }
        // needed grows in place. For example, types {A, B} plus features {F} must all sit together
        // in one combination.
        needed.addAll(group.features);
        if (!supports(camera, needed)) {
            throw new FeatureException("Unsupported feature group: " + group.features);
        }
    }

    private static boolean supports(CameraContext camera, Set<Object> needed) {
        for (Set<?> combination : camera.combinations) {
            if (combination.containsAll(needed)) {
                return true;
            }
        }
        return false;
    }
}
