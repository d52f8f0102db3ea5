package control;

/** A request tracked by the request monitor. */
public final class TrackedRequest {}
