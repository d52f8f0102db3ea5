/*
 * Wraps an AppCore and stores it as scion through the base constructor.
 */
package app.channel;

/** The component through which the app reaches the measurement core. */
public final class ScionProxy extends ScionComponent {
    public ScionProxy(AppCore core) {
        super(core);
    }
}
