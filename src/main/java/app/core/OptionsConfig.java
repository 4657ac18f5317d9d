package app.core;

/**
 * The config of the camera preview use case (CameraX PreviewConfig): its option bundle.
 */
public class OptionsConfig {
    public final OptionsFactory options;

    public OptionsConfig(OptionsFactory options) {
        this.options = options;
    }

    public OptionsFactory getConfig() {
        return this.options;
    }
}
