// Stand-in for a renamed class of the bundled CameraX camera2 interop (SessionConfigurationCompat).
package app.core;

/** Wraps the session source that holds the outputs, executor and state callback. */
public final class SessionConfig {
    public final CameraSessionSource impl;

    public SessionConfig(CameraSessionSource impl) {
        this.impl = impl;
    }
}
