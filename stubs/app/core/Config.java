// Stand-in for a renamed interface of AndroidX CameraX (camera-core): Config, as returned by a use case config builder.
package app.core;

public interface Config extends Resolution {
}
