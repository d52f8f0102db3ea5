/*
 * Result variant for a successful resolution, carrying the resolved feature group. Equality,
 * hashing and the string form all depend only on that group, so two instances holding equal groups
 * compare equal and hash alike.
 */
package app.feature;

import resolution.ResolvedFeatureGroup;

import util.Checks;

public final class SupportedFeature implements FeatureResolutionResult {
    public final ResolvedFeatureGroup resolvedFeatureGroup;

    public SupportedFeature(ResolvedFeatureGroup resolvedFeatureGroup) {
        this.resolvedFeatureGroup = resolvedFeatureGroup;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SupportedFeature)) {
            return false;
        }
        SupportedFeature supportedFeature = (SupportedFeature) obj;
        if (!Checks.areEqual(this.resolvedFeatureGroup, supportedFeature.resolvedFeatureGroup)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the group's own hash, which stays consistent with equals because equals compares
        // only this one field.
        return this.resolvedFeatureGroup.hashCode();
    }

    @Override
    public final String toString() {
        return "Supported(resolvedFeatureGroup=" + this.resolvedFeatureGroup + ")";
    }
}
