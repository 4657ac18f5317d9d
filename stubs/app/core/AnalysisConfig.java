// Stand-in for a renamed class of AndroidX CameraX (camera-core): ImageAnalysisConfig (the options of an image analysis use case).
package app.core;

/**
 * The config of an image analysis use case over an immutable copy of its options.
 */
public class AnalysisConfig extends SharedStreamConfig {
    /** 0 keep only latest, 1 block producer. */
    public static final OptionKey BACKPRESSURE_STRATEGY_KEY = OptionKey.create("camerax.core.imageAnalysis.backpressureStrategy", Integer.class);
    /** The same option as BACKPRESSURE_STRATEGY_KEY. */
    public static final OptionKey MODE_OPTION = BACKPRESSURE_STRATEGY_KEY;
    public static final OptionKey IMAGE_QUEUE_DEPTH_KEY = OptionKey.create("camerax.core.imageAnalysis.imageQueueDepth", Integer.class);
    public static final OptionKey READER_PROVIDER_KEY = OptionKey.create("camerax.core.imageAnalysis.imageReaderProxyProvider", Object.class);
    public static final OptionKey OUTPUT_FORMAT_KEY = OptionKey.create("camerax.core.imageAnalysis.outputImageFormat", Integer.class);
    /** Whether output images are rotated to the target rotation. */
    public static final OptionKey MIRROR_KEY = OptionKey.create("camerax.core.imageAnalysis.outputImageRotationEnabled", Boolean.class);
    public static final OptionKey PIXEL_SHIFT_KEY = OptionKey.create("camerax.core.imageAnalysis.onePixelShiftEnabled", Boolean.class);
    public static final OptionKey TARGET_ROTATION_KEY = OptionKey.create("camerax.core.imageOutput.targetRotation", Integer.class);

    public AnalysisConfig(OptionsBundle options) {
        super(options instanceof ConfigOptions ? options : ConfigOptions.from(options));
    }

    /** Images are read as YUV_420_888 (35). */
    public int getInputFormat() {
        return 35;
    }
}
