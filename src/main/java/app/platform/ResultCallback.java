/*
 * Replies to one pending call with the new size: onResized puts width and height under the keys
 * "width" and "height" in a map and passes it to the sink's success.
 */
package app.platform;

import app.platformview.MethodResultSink;
import java.util.HashMap;

/** Answers a platform view's resize call once the view has its new size. */
public final class ResultCallback {
    public final MethodResultSink result;
    public final int kind;

    public ResultCallback(MethodResultSink result, int kind) {
        this.result = result;
        this.kind = kind;
    }

    public void onResized(double width, double height) {
        HashMap<String, Object> size = new HashMap<>();
        size.put("width", width);
        size.put("height", height);
        result.success(size);
    }
}
