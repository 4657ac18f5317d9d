// Stand-in for a renamed class of CameraX (camera-core): CaptureConfig's frame-rate option key.
package app.core;

import android.util.Range;

/** Capture option keys. */
public final class CaptureKeys {

    /** The frame rate range the repeating capture runs at. */
    public static final OptionKey TARGET_FRAME_RATE = OptionKey.create("camerax.core.captureConfig.resolvedFrameRate", Range.class);

    private CaptureKeys() {
    }
}
