/*
 * Keeps only the timestamp passed in; the request and tags are accepted but not stored.
 */
package app.channel;

import app.camera.CaptureTags;

/** A capture result known only by its tags and timestamp; the timestamp is what is read. */
public final class StaticCaptureResult {
    public final long timestamp;

    public StaticCaptureResult(Object request, CaptureTags tags, long timestamp) {
        this.timestamp = timestamp;
    }
}
