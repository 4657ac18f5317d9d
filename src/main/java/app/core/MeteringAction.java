package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * A focus and metering request (CameraX FocusMeteringAction and its Builder in one): points for
 * auto focus (mode bit 1), auto exposure (2) and auto white balance (4), and the time after which
 * the camera returns to continuous focus.
 */
public class MeteringAction {
    public static final int FLAG_AF = 1;
    public static final int FLAG_AE = 2;
    public static final int FLAG_AWB = 4;
    public static final long DEFAULT_AUTOCANCEL_MS = 5000L;

    public final List<FocusPoint> afPoints = new ArrayList<>();
    public final List<FocusPoint> aePoints = new ArrayList<>();
    public final List<FocusPoint> awbPoints = new ArrayList<>();
    public long autoCancelDurationMs = DEFAULT_AUTOCANCEL_MS;

    /** A builder that starts with point for all three modes. */
    public MeteringAction(FocusPoint point) {
        addPoint(point, FLAG_AF | FLAG_AE | FLAG_AWB);
    }

    /** The action built from builder. */
    public MeteringAction(MeteringAction builder) {
        this.afPoints.addAll(builder.afPoints);
        this.aePoints.addAll(builder.aePoints);
        this.awbPoints.addAll(builder.awbPoints);
        this.autoCancelDurationMs = builder.autoCancelDurationMs;
    }

    /** Adds point for each mode bit set in mode; a point already present for a mode is not added twice. */
    public MeteringAction addPoint(FocusPoint point, int mode) {
        if ((mode & FLAG_AF) != 0 && !this.afPoints.contains(point)) {
            this.afPoints.add(point);
        }
        if ((mode & FLAG_AE) != 0 && !this.aePoints.contains(point)) {
            this.aePoints.add(point);
        }
        if ((mode & FLAG_AWB) != 0 && !this.awbPoints.contains(point)) {
            this.awbPoints.add(point);
        }
        return this;
    }
}
