/*
 * Adds nothing to CaptureNode; it passes its target straight to the parent constructor.
 */
package session;

import control.CaptureControl;
import pipeline.CaptureNode;

/** A session node: the same contract as a capture node. */
public final class SessionNode extends CaptureNode {
    public SessionNode(CaptureControl target) {
        super(target);
    }
}
