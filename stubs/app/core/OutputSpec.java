// Stand-in for a renamed class of the bundled CameraX (OutConfig): how one output of a processing node is cut.
package app.core;

import android.graphics.Rect;

/** Output format, crop rectangle, rotation and mirroring of one output. */
public final class OutputSpec {
    public final int format;
    public final Rect cropRect;
    public final int rotationDegrees;
    public final boolean mirroring;

    public OutputSpec(int format, Rect cropRect, int rotationDegrees, boolean mirroring) {
        this.format = format;
        this.cropRect = cropRect;
        this.rotationDegrees = rotationDegrees;
        this.mirroring = mirroring;
    }
}
