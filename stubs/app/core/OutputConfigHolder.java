// Stand-in for a renamed class of AndroidX CameraX camera2: OutputConfigurationCompatApi24Impl.OutputConfigurationParamsApi24 (the platform OutputConfiguration plus settings kept beside it).
package app.core;

import android.hardware.camera2.params.OutputConfiguration;

public final class OutputConfigHolder {
    public final OutputConfiguration config;
    public String physicalCameraId;
    public long streamUseCase = -1L;
    public boolean isShared;

    public OutputConfigHolder(OutputConfiguration config) {
        this.config = config;
    }
}
