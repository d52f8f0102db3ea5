package requests;

/** The handle of a tracked request. */
public final class RequestHandle {}
