// Stand-in for a renamed enum of AndroidX CameraX (camera-core): UseCaseConfigFactory.CaptureType.
package app.core;

public enum UseCaseType {
    IMAGE_CAPTURE,
    PREVIEW,
    IMAGE_ANALYSIS,
    VIDEO_CAPTURE,
    STREAM_SHARING,
    METERING_REPEATING
}
