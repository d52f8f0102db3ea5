// Stand-in for CameraX's UseCaseConfig: the config of a use case, with its capture-type option.
package androidx.camera.core.impl;

public interface UseCaseConfig<T> extends Config {
    Option<UseCaseConfigFactory.CaptureType> OPTION_CAPTURE_TYPE = new Option<>();
}
