package app.core;

/** Marks a component. */
public interface Component {
}
