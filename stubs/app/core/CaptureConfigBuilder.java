// Stand-in for a renamed class of CameraX (camera-core): CaptureConfig.Builder as held by a session config builder.
package app.core;

public class CaptureConfigBuilder {
    public int templateType = -1;
}
