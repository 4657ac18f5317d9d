// Stand-in for a renamed class of CameraX (camera-core): MeteringPointFactory (turns view points into
// metering points of the camera preview).
package app.core;

import android.util.Rational;

public abstract class PointFactory {
    /** The aspect ratio of the preview surface the points refer to, or null when unknown. */
    public Rational surfaceAspectRatio;
}
