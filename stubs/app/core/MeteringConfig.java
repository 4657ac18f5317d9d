// Stand-in for a renamed class of CameraX (camera-camera2): the config a metering (preview) session is built with.
package app.core;

public class MeteringConfig {
    public int templateType = 1;
}
