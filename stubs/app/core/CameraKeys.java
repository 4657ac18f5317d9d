// Stand-in for a renamed interface of AndroidX CameraX (camera-core): UseCaseConfig (a use case's config and its option keys).
package app.core;

public interface CameraKeys extends OptionReader {
    OptionKey DEFAULT_SESSION_CONFIG = OptionKey.create("camerax.core.useCase.defaultSessionConfig", Object.class);
    OptionKey DEFAULT_CAPTURE_CONFIG = OptionKey.create("camerax.core.useCase.defaultCaptureConfig", CaptureConfig.class);
    OptionKey SURFACE_OCCUPANCY_PRIORITY = OptionKey.create("camerax.core.useCase.surfaceOccupancyPriority", Integer.class);
    OptionKey CAPTURE_TYPE = OptionKey.create("camerax.core.useCase.captureType", UseCaseType.class);

    default int getSurfaceOccupancyPriority() {
        return (Integer) retrieveOption(SURFACE_OCCUPANCY_PRIORITY, 0);
    }

    default UseCaseType getCaptureType() {
        return (UseCaseType) retrieveOption(CAPTURE_TYPE);
    }
}
