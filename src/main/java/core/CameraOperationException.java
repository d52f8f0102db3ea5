/*
 * Unchecked exception with a message only, so callers need not declare it.
 */
package core;

/** A camera operation that could not run or was cancelled. */
public final class CameraOperationException extends RuntimeException {
    public CameraOperationException(String message) {
        super(message);
    }
}
