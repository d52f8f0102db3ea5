/*
 * Result variant that records a camera feature together with the use cases it requires but which
 * are absent. Equality compares both fields.
 */
package app.feature;

import features.CameraFeature;

import util.Checks;

public final class UseCaseMissing implements FeatureResolutionResult {
    public final CameraFeature featureRequiring;
    public final String requiredUseCases;

    public UseCaseMissing(String requiredUseCases, CameraFeature featureRequiring) {
        // Only the feature is null-checked here; the use-case string is stored exactly as given.
        Checks.checkNotNull(featureRequiring, "featureRequiring");
        this.requiredUseCases = requiredUseCases;
        this.featureRequiring = featureRequiring;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UseCaseMissing)) {
            return false;
        }
        UseCaseMissing useCaseMissing = (UseCaseMissing) obj;
        if (!Checks.areEqual(this.requiredUseCases, useCaseMissing.requiredUseCases)) {
            return false;
        }
        if (!Checks.areEqual(this.featureRequiring, useCaseMissing.featureRequiring)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the two hashes with the usual 31 multiplier. For example, a feature hash of 5
        // and a use-case hash of 2 give 5 + 2 * 31 = 67.
        return this.featureRequiring.hashCode() + (this.requiredUseCases.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "UseCaseMissing(requiredUseCases=" + this.requiredUseCases + ", featureRequiring=" + this.featureRequiring + ")";
    }
}
