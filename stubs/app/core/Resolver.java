// Stand-in for a renamed interface of AndroidX CameraX (camera-core): UseCaseConfigFactory (gives the default config of a use case type).
package app.core;

public interface Resolver {
    /** The default config for the capture type and capture mode, or null. */
    Resolution resolve(UseCaseType captureType, int captureMode);
}
