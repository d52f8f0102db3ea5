/*
 * One shared, empty tag set, used wherever a capture needs tags but has none.
 */
package app.camera;

/** Tags attached to a capture; EMPTY carries none. */
public final class CaptureTags {
    public static final CaptureTags EMPTY = new CaptureTags();
}
