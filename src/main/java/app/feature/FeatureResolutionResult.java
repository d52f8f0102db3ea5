package app.feature;

/** The outcome of resolving a feature group: supported, unspecified, or a use case missing or unsupported. */
public interface FeatureResolutionResult {
}
