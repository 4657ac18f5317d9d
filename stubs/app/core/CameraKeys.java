// Stand-in for a renamed interface of AndroidX CameraX (camera-core): UseCaseConfig (a use case's config and its option keys).
package app.core;

public interface CameraKeys extends OptionReader {
    OptionKey DEFAULT_SESSION_CONFIG = OptionKey.create("camerax.core.useCase.defaultSessionConfig", Object.class);
    OptionKey DEFAULT_CAPTURE_CONFIG = OptionKey.create("camerax.core.useCase.defaultCaptureConfig", CaptureConfig.class);
    OptionKey SURFACE_OCCUPANCY_PRIORITY = OptionKey.create("camerax.core.useCase.surfaceOccupancyPriority", Integer.class);
    OptionKey CAPTURE_TYPE = OptionKey.create("camerax.core.useCase.captureType", UseCaseType.class);
    OptionKey INPUT_FORMAT = OptionKey.create("camerax.core.imageInput.inputFormat", Integer.class);
    OptionKey TARGET_NAME = OptionKey.create("camerax.core.target.name", String.class);

    default int getSurfaceOccupancyPriority() {
        return (Integer) retrieveOption(SURFACE_OCCUPANCY_PRIORITY, 0);
    }

    /** The image format the use case reads (ImageFormat constant). */
    default int getInputFormat() {
        return (Integer) retrieveOption(INPUT_FORMAT);
    }

    default UseCaseType getCaptureType() {
        return (UseCaseType) retrieveOption(CAPTURE_TYPE);
    }
}
