/*
 * The constructor registers a ChannelHandler bound to this object on a new method channel using
 * the standard method codec. provide stores the bytes, marks them as provided, and completes any
 * parked reply with the packed map; packData is the one place that builds that map.
 */
package app.platformview;

import app.channel.ChannelHandler;
import app.channel.MessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMethodCodec;
import java.util.HashMap;

/**
 * The restoration data of "flutter/restoration": put replaces it; get answers it packed, or parks the
 * answer until the engine provides the data when waiting was asked for.
 */
public final class RestorationChannel {
    public Object data;
    public boolean dataRequested;
    public boolean dataProvided;
    public final boolean waitForData;
    /**
     * Non-null only while a reply waits for data; provide answers it and then clears it, so the
     * reply is sent once.
     */
    public MethodResultSink pendingResult;

    public RestorationChannel(BinaryMessenger messenger, boolean waitForData) {
        this.waitForData = waitForData;
        new MessageChannel(messenger, "flutter/restoration", StandardMethodCodec.INSTANCE, null, 8).setMethodCallHandler(new ChannelHandler(this, 20));
    }

    public void provide(byte[] bytes) {
        data = bytes;
        dataProvided = true;
        if (pendingResult != null) {
            pendingResult.success(packData(bytes));
            pendingResult = null;
        }
    }

    /**
     * The flag is always true, even when data is null, as it is after provide(null).
     */
    public static Object packData(byte[] data) {
        HashMap<String, Object> packed = new HashMap<>();
        packed.put("enabled", true);
        packed.put("data", data);
        return packed;
    }
}
