package sources;

/** Stands in for the source until the real one is available. */
public final class EmptySource {}
