// Stand-in for a renamed class of CameraX (camera-camera2): OutputConfigurationCompat.
package app.core;

import android.view.Surface;

/**
 * One output of a capture session; impl holds its surface and physical camera id.
 */
public class OutputConfig {

    /** The version-specific part. */
    public interface Impl {
        Surface getSurface();

        String getPhysicalCameraId();
    }

    public final Impl impl;

    public OutputConfig(final Surface surface) {
        this.impl = new Impl() {
            @Override
            public Surface getSurface() {
                return surface;
            }

            @Override
            public String getPhysicalCameraId() {
                return null;
            }
        };
    }
}
