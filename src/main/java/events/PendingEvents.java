package events;

/** Stands in for the event logger until the real one is available. */
public final class PendingEvents {}
