// Stand-in for CameraX's Config: a set of options, each keyed by an Option.
package androidx.camera.core.impl;

/**
 * Options here carry no id, so two Option objects are never equal, unlike CameraX, where
 * Option.create builds options that compare by their id.
 */
public interface Config {
    <T> T retrieveOption(Option<T> option, T valueIfMissing);

    /** An option key, compared by identity. */
    final class Option<T> {
    }
}
