// Stand-in for CameraX's MutableOptionsBundle: an OptionsBundle that options can be inserted into.
package androidx.camera.core.impl;

import java.util.HashMap;

public class MutableOptionsBundle extends OptionsBundle implements MutableConfig {
    public MutableOptionsBundle() {
        super(new HashMap<>());
    }

    @Override
    public <T> void insertOption(Option<T> option, T value) {
        options.put(option, value);
    }
}
