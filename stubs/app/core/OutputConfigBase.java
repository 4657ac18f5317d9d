// Stand-in for a renamed class of AndroidX CameraX camera2: OutputConfigurationCompatBaseImpl (an output configuration kept in an implementation object).
package app.core;

import android.view.Surface;

import java.util.Collections;
import java.util.List;

/**
 * Base of the per-API output configuration implementations. impl holds the platform object or
 * the parameters of older APIs.
 */
public abstract class OutputConfigBase {
    public final Object impl;

    public OutputConfigBase(Object impl) {
        this.impl = impl;
    }

    public void addSurface(Surface surface) {
        throw new IllegalStateException("Cannot add surface to this output configuration");
    }

    public void enableSurfaceSharing() {
    }

    public boolean isSurfaceSharingEnabled() {
        return false;
    }

    public void setPhysicalCameraId(String cameraId) {
    }

    public String getPhysicalCameraId() {
        return null;
    }

    public void setStreamUseCase(long streamUseCase) {
    }

    /** The platform output configuration. */
    public abstract Object getOutputConfiguration();

    public Surface getSurface() {
        Object config = getOutputConfiguration();
        return config instanceof android.hardware.camera2.params.OutputConfiguration
                ? ((android.hardware.camera2.params.OutputConfiguration) config).getSurface() : null;
    }

    public List<Surface> getSurfaces() {
        Object config = getOutputConfiguration();
        return config instanceof android.hardware.camera2.params.OutputConfiguration
                ? ((android.hardware.camera2.params.OutputConfiguration) config).getSurfaces() : Collections.emptyList();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof OutputConfigBase && java.util.Objects.equals(impl, ((OutputConfigBase) other).impl);
    }

    @Override
    public int hashCode() {
        return impl == null ? 0 : impl.hashCode();
    }
}
