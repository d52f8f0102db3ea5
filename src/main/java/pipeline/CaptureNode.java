/*
 * Pairs a fixed CaptureControl target with a public ready flag, which is false until set.
 */
package pipeline;

import control.CaptureControl;

/** A capture-pipeline node: it submits requests to its target once ready. */
public class CaptureNode {
    public boolean ready;
    public final CaptureControl target;

    public CaptureNode(CaptureControl target) {
        this.target = target;
    }
}
