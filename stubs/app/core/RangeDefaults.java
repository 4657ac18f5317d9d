// Stand-in for a renamed class of CameraX (camera-core): StreamSpec.FRAME_RATE_RANGE_UNSPECIFIED.
package app.core;

import android.util.Range;

/** Frame-rate range constants. */
public final class RangeDefaults {

    /** No frame rate asked for: the range 0..0. */
    public static final Range<Integer> UNSPECIFIED = new Range<>(0, 0);

    private RangeDefaults() {
    }
}
