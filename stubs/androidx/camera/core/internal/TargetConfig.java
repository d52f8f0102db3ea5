// Stand-in for CameraX's TargetConfig: the options naming a config's target class and name.
package androidx.camera.core.internal;

import androidx.camera.core.impl.Config;

public interface TargetConfig {
    Config.Option<Class<?>> OPTION_TARGET_CLASS = new Config.Option<>();
    Config.Option<String> OPTION_TARGET_NAME = new Config.Option<>();
}
