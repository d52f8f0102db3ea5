/*
 * An unchecked exception that carries only a message.
 */
package app.util;

/** A feature group the camera cannot run. */
public class FeatureException extends RuntimeException {
    public FeatureException(String message) {
        super(message);
    }
}
