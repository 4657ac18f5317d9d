// Stand-in for a renamed interface of AndroidX CameraX (camera-core): UseCaseConfig.Builder (builds a use case config).
package app.core;

public interface ConfigBuilder {
    CameraKeys build();
}
