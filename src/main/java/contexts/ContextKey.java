package contexts;

/** The key of a context element. */
public interface ContextKey {}
