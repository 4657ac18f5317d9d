// Stand-in for a renamed static helper of CameraX (ImageOutputConfig.validateConfig): a use case config may not
// set both a target aspect ratio and a target resolution.
package app.core;

import android.util.Size;

public final class ConfigValidator {
    private static final OptionKey TARGET_RESOLUTION = OptionKey.create("camerax.core.imageOutput.targetResolution", Size.class);

    private ConfigValidator() {
    }

    /** Throws IllegalArgumentException when the config (a Resolution) sets both options. */
    public static void validate(Object config) {
        if (!(config instanceof Resolution)) {
            return;
        }
        Resolution options = (Resolution) config;
        boolean hasAspectRatio = options.containsOption(ImageOptions.ASPECT_RATIO);
        boolean hasResolution = options.containsOption(TARGET_RESOLUTION)
                && options.retrieveOptionOrDefault(TARGET_RESOLUTION, null) != null;
        if (hasAspectRatio && hasResolution) {
            throw new IllegalArgumentException("Cannot use both setTargetResolution and setTargetAspectRatio on the same config.");
        }
    }
}
