/*
 * Carries the requested feature set and the list of use cases as given, without copying either.
 */
package app.model;

import java.util.List;
import java.util.Set;

/** A stream configuration: the required features and the bound use cases. */
public final class FeatureGroupInput {
    public final Set<?> features;
    public final List<?> useCases;

    public FeatureGroupInput(Set<?> features, List<?> useCases) {
        this.features = features;
        this.useCases = useCases;
    }
}
