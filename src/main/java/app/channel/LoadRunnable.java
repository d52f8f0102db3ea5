/*
 * Reads LoadController.instance when it runs, not when it is built, so loading starts on whichever
 * controller is current at that moment. When no controller is set, it does nothing.
 */
package app.channel;

import app.runtime.LoadController;

/** Starts loading on the current load controller (kind 1, the only kind in use). */
public final class LoadRunnable implements Runnable {
    public final int kind;

    public LoadRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        LoadController controller = LoadController.instance;
        if (controller != null) {
            controller.load();
        }
    }
}
