/*
 * Gives access to a use case's mutable option store and to the config built from those options.
 */
package app.camera;

import androidx.camera.core.impl.MutableConfig;
import androidx.camera.core.impl.UseCaseConfig;

/** Builds a use-case config from its mutable options. */
public interface ConfigBuilder {
    MutableConfig getMutableConfig();

    UseCaseConfig<?> getUseCaseConfig();
}
