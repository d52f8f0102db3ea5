/*
 * Runnable for one focus request that acts only while metering.focusSequence still equals the
 * sequence it was built with. It then completes the focus as unsuccessful for kind 0, or cancels
 * it for any other kind.
 */
package control;

/** Ends a focus request that has not locked: kind 0 at its timeout (not locked), kind 1 at its auto-cancel. */
public final class FocusTimeoutTask implements Runnable {
    public final FocusMetering metering;
    public final long sequence;
    public final int kind;

    public FocusTimeoutTask(FocusMetering metering, long sequence, int kind) {
        this.metering = metering;
        this.sequence = sequence;
        this.kind = kind;
    }

    @Override
    public void run() {
        // A later request has taken over.
        if (sequence != metering.focusSequence) {
            return;
        }
        if (kind == 0) {
            metering.complete(false);
        } else {
            metering.cancel();
        }
    }
}
