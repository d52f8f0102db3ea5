package app.errors;

/** Thrown when a switch meets a value none of its branches expects. */
public class NoBranchMatchedException extends RuntimeException {
}
