/*
 * Stores the core once. The package-private constructor limits subclasses to this package.
 */
package app.channel;

/** A measurement component that exposes its core as scion. */
public class ScionComponent {
    public final Object scion;

    ScionComponent(Object scion) {
        this.scion = scion;
    }
}
