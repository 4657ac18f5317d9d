// Stand-in for a renamed holder of CameraX (SizeUtil): standard resolutions.
package app.core;

import android.util.Size;

public final class Size2 {
    /** VGA, 640 x 480: the resolution ImageAnalysis prefers by default. */
    public static final Size DEFAULT_SIZE = new Size(640, 480);

    private Size2() {
    }
}
