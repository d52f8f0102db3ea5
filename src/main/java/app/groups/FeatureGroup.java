/*
 * Wraps a feature set and delegates equals and hashCode to it. Two groups are therefore equal
 * exactly when their sets are, whatever order those sets iterate in.
 */
package app.groups;

import java.util.Set;
import resolution.ResolvedFeatureGroup;

/** The resolved features: the required ones followed by the chosen optional ones. Equal when the sets are. */
public final class FeatureGroup implements ResolvedFeatureGroup {
    public final Set<?> features;

    public FeatureGroup(Set<?> features) {
        this.features = features;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FeatureGroup && features.equals(((FeatureGroup) o).features);
    }

    @Override
    public int hashCode() {
        return features.hashCode();
    }
}
