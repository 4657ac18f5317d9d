// Stand-in for a renamed class of AndroidX CameraX (camera-core / camera-camera2): a use case config builder over a MutableOptionsBundle (also Camera2ImplConfig.Builder.from).
package app.core;

/**
 * Collects options and builds a config over an immutable copy of them.
 */
public class OptionsBuilder implements ConfigBuilder {
    /** Prefix of the options that carry camera2 CaptureRequest keys. */
    public static final String CAPTURE_REQUEST_PREFIX = "camera2.captureRequest.option.";

    public final MutableOptions options;

    public OptionsBuilder(MutableOptions options) {
        this.options = options;
    }

    /** A builder with empty options; kind tells which use case builder this stands for. */
    public OptionsBuilder(int kind) {
        this(MutableOptions.create());
    }

    /** A builder holding the camera2 CaptureRequest options of config, with their priorities. */
    public static OptionsBuilder from(Resolution config) {
        OptionsBuilder builder = new OptionsBuilder(MutableOptions.create());
        for (Object key : config.listOptions()) {
            OptionKey option = (OptionKey) key;
            if (option.getId().startsWith(CAPTURE_REQUEST_PREFIX)) {
                builder.options.insertOption(option, config.getOptionPriority(option), config.retrieveOption(option));
            }
        }
        return builder;
    }

    @Override
    public CameraKeys build() {
        return new SharedStreamConfig(OptionsFactory.from(options));
    }
}
