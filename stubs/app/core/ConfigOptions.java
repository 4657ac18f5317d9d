// Stand-in for a renamed class of AndroidX CameraX (camera-core): an immutable OptionsBundle read by use case configs, with the two stabilization mode options.
package app.core;

/**
 * Immutable options; PRIMARY_MODE and SECONDARY_MODE are the preview and video stabilization
 * modes of a capture config (0 unspecified).
 */
public class ConfigOptions extends OptionsFactory {
    public static final OptionKey PRIMARY_MODE = OptionKey.create("camerax.core.captureConfig.previewStabilizationMode", Integer.class);
    public static final OptionKey SECONDARY_MODE = OptionKey.create("camerax.core.captureConfig.videoStabilizationMode", Integer.class);

    public ConfigOptions(java.util.TreeMap<OptionKey, java.util.EnumMap<OptionPriority, Object>> optionMap) {
        super(optionMap);
    }

    public static ConfigOptions from(Resolution config) {
        return new ConfigOptions(copyOptions(config));
    }
}
