/*
 * Result variant naming the camera use case that could not be supported. Equality, hashing and the
 * string form depend only on that one field.
 */
package app.feature;

import app.usecases.CameraUseCase;

import util.Checks;

public final class UnsupportedUseCase implements FeatureResolutionResult {
    public final CameraUseCase unsupportedUseCase;

    public UnsupportedUseCase(CameraUseCase unsupportedUseCase) {
        this.unsupportedUseCase = unsupportedUseCase;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UnsupportedUseCase)) {
            return false;
        }
        UnsupportedUseCase unsupportedUseCase = (UnsupportedUseCase) obj;
        if (!Checks.areEqual(this.unsupportedUseCase, unsupportedUseCase.unsupportedUseCase)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Returns the use case's own hash, which stays consistent with equals because equals
        // compares only this field.
        return this.unsupportedUseCase.hashCode();
    }

    @Override
    public final String toString() {
        return "UnsupportedUseCase(unsupportedUseCase=" + this.unsupportedUseCase + ")";
    }
}
