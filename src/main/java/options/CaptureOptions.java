/*
 * Wraps the option map that CaptureBuilder.addOptions merges into its own map. keyOption returns
 * the request key itself, so camera2 keys serve directly as map keys.
 */
package options;

import android.hardware.camera2.CaptureRequest;
import java.util.Map;

/** Capture-request options, keyed by camera2 request keys. */
public final class CaptureOptions {
    public final Map<Object, Object> options;

    public CaptureOptions(Map<Object, Object> options) {
        this.options = options;
    }

    /** The option that sets the given request key. */
    public static Object keyOption(CaptureRequest.Key<?> key) {
        return key;
    }
}
