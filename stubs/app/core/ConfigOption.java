// Stand-in for a renamed class of AndroidX CameraX (camera-core): the default option marker of CaptureConfig.
package app.core;

public final class ConfigOption {
    public final String id;

    public ConfigOption(String id) {
        this.id = id;
    }
}
