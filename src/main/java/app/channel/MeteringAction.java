/*
 * Bundles one metering request into final references. The three point lists are kept as passed in,
 * so a later change to a caller's list also shows here.
 */
package app.channel;

import android.graphics.PointF;
import java.util.List;

/** A focus and metering request: normalized AF, AE and AWB points and an auto-cancel delay in ms (0: none). */
public final class MeteringAction {
    public final List<PointF> afPoints;
    public final List<PointF> aePoints;
    public final List<PointF> awbPoints;
    public final long autoCancelDuration;

    public MeteringAction(List<PointF> afPoints, List<PointF> aePoints, List<PointF> awbPoints, long autoCancelDuration) {
        this.afPoints = afPoints;
        this.aePoints = aePoints;
        this.awbPoints = awbPoints;
        this.autoCancelDuration = autoCancelDuration;
    }
}
