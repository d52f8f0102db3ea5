// Stand-in for CameraX's StreamSharingConfig: the use-case config of StreamSharing over an options bundle.
package androidx.camera.core.streamsharing;

import androidx.camera.core.impl.OptionsBundle;
import androidx.camera.core.impl.UseCaseConfig;

public class StreamSharingConfig implements UseCaseConfig<StreamSharing> {
    private final OptionsBundle config;

    public StreamSharingConfig(OptionsBundle config) {
        this.config = config;
    }

    @Override
    public <T> T retrieveOption(Option<T> option, T valueIfMissing) {
        return config.retrieveOption(option, valueIfMissing);
    }
}
