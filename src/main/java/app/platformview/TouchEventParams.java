package app.platformview;

/** A touch on a platform view, in the framework's 16-field form; the fields a MotionEvent needs are kept. */
public final class TouchEventParams {
    public final int viewId;
    public final Number downTime;
    public final Number eventTime;
    public final int action;
    public final int metaState;

    public TouchEventParams(int viewId, Number downTime, Number eventTime, int action, int pointerCount, Object pointerProperties, Object pointerCoords,
            int metaState, int buttonState, float xPrecision, float yPrecision, int deviceId, int edgeFlags, int source, int flags, long motionEventId) {
        this.viewId = viewId;
        this.downTime = downTime;
        this.eventTime = eventTime;
        this.action = action;
        this.metaState = metaState;
    }
}
