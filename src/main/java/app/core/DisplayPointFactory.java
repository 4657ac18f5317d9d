package app.core;

import android.graphics.Matrix;
import android.graphics.PointF;

/**
 * The preview's metering point factory (CameraX DisplayOrientedMeteringPointFactory): matrix maps
 * view coordinates to normalized preview coordinates; until the preview has a transform it is null
 * and every point maps to {@link #DEFAULT_PIVOT}, which lies outside the preview.
 */
public class DisplayPointFactory extends PointFactory {
    /** A point outside the 0..1 preview range; metering ignores it. */
    public static final PointF DEFAULT_PIVOT = new PointF(2.0f, 2.0f);

    /** Guarded by this object. */
    public Matrix matrix;
}
