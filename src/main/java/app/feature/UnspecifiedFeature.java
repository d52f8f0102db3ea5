/*
 * Dataless result variant exposed through a shared INSTANCE; without an equals override, instances
 * compare by identity.
 */
package app.feature;

public final class UnspecifiedFeature implements FeatureResolutionResult {
    public static final UnspecifiedFeature INSTANCE = new UnspecifiedFeature();
}
