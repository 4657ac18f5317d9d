// Stand-in for a renamed class of CameraX (camera-core): how an output relates to its input (size, crop,
// view parameters, rotation, mirroring).
package app.core;

import android.graphics.Rect;
import android.util.Size;

public final class OutputTransform {
    public final Size size;
    public final Rect cropRect;
    public final Object viewParams;
    public final int rotationDegrees;
    public final boolean mirroring;

    public OutputTransform(Size size, Rect cropRect, Object viewParams, int rotationDegrees, boolean mirroring) {
        this.size = size;
        this.cropRect = cropRect;
        this.viewParams = viewParams;
        this.rotationDegrees = rotationDegrees;
        this.mirroring = mirroring;
    }
}
