package app.core;

import android.hardware.camera2.params.OutputConfiguration;
import android.view.Surface;

/**
 * Adapts a camera2 OutputConfiguration, held in an OutputConfigHolder, to the OutputConfigBase
 * API. Adding a surface and enabling sharing go straight to the platform object. The physical
 * camera id and stream use case are only stored in holder fields.
 */
public class OutputConfigurationImpl extends OutputConfigBase {
    public OutputConfigurationImpl(int surfaceGroupId, Surface surface) {
        super(new OutputConfigHolder(new OutputConfiguration(surfaceGroupId, surface)));
    }

    @Override
    public final void addSurface(Surface surface) {
        ((OutputConfiguration)this.getOutputConfiguration()).addSurface(surface);
    }

    @Override
    public final void enableSurfaceSharing() {
        ((OutputConfiguration)this.getOutputConfiguration()).enableSurfaceSharing();
    }

    @Override
    public Object getOutputConfiguration() {
        // This check is what guards the casts in the methods below when the object was built
        // through the Object constructor.
        Checks.require(this.impl instanceof OutputConfigHolder);
        return ((OutputConfigHolder)this.impl).config;
    }

    @Override
    public String getPhysicalCameraId() {
        // Reads the holder field written by setPhysicalCameraId, not the platform object.
        return ((OutputConfigHolder)this.impl).physicalCameraId;
    }

    @Override
    public final boolean isSurfaceSharingEnabled() {
        throw new AssertionError("isSurfaceSharingEnabled() should not be called on API >= 26");
    }

    @Override
    public void setStreamUseCase(long streamUseCase) {
        ((OutputConfigHolder)this.impl).streamUseCase = streamUseCase;
    }

    @Override
    public void setPhysicalCameraId(String cameraId) {
        ((OutputConfigHolder)this.impl).physicalCameraId = cameraId;
    }

    /**
     * Accepts any object; getOutputConfiguration checks its type only when called.
     */
    public OutputConfigurationImpl(Object config) {
        super(config);
    }
}
