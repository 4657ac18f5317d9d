// Stand-in for a renamed interface of AndroidX CameraX (camera-core): UseCaseConfig.Builder's getUseCaseConfig (builds the use case config).
package app.core;

public interface SessionConfigProvider {
    CameraKeys getSessionConfig();
}
