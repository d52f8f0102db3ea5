// Stand-in for CameraX's StreamSharing use case: here only its class is used, as a config target.
package androidx.camera.core.streamsharing;

public class StreamSharing {
}
