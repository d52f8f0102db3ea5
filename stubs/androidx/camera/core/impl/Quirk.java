// Stand-in for CameraX's Quirk: marks a device-specific workaround.
package androidx.camera.core.impl;

public interface Quirk {
}
