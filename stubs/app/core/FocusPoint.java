// Stand-in for a renamed class of CameraX (camera-core): MeteringPoint (a normalized point of the preview
// with its region size and the preview's aspect ratio).
package app.core;

import android.util.Rational;

public final class FocusPoint {
    /** Default region size, as a fraction of the preview. */
    public static final float DEFAULT_SIZE = 0.15f;

    public float x;
    public float y;
    public float size = DEFAULT_SIZE;
    public Rational aspectRatio;
}
