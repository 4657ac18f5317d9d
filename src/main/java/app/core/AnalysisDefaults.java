/*
 * Builds one shared image-analysis configuration in a static initializer. An options builder is
 * filled with a 640x480 default resolution, priority 1, aspect ratio 0, a selector pairing the
 * default stream-sharing strategy with a capture config, and the SDR dynamic range. The options
 * are then frozen into a bundle and wrapped. CONFIG copies DEFAULT_CONFIG, so it has to stay
 * declared after the static block or it would read null.
 */
package app.core;

import android.util.Size;

/**
 * Default configuration for image analysis.
 */
public final class AnalysisDefaults {

  public static final AnalysisConfig DEFAULT_CONFIG;

  static {
    Size defaultSize = new Size(640, 480);
    SdrRange sdr = SdrRange.SDR;
    StreamSharing sharing = StreamSharing.DEFAULT_STRATEGY;
    Size size = Size2.DEFAULT_SIZE;
    CaptureConfig captureConfig = new CaptureConfig();
    captureConfig.size = size;
    captureConfig.mode = 1;
    PairHolder holder = new PairHolder(sharing, captureConfig, null);
    OptionsBuilder builder = new OptionsBuilder(1);

    builder.options.insert(ImageOptions.DEFAULT_RESOLUTION, defaultSize);
    builder.options.insert(UseCaseOptions.PRIORITY, 1);
    builder.options.insert(ImageOptions.ASPECT_RATIO, 0);
    builder.options.insert(ImageOptions.SELECTOR, holder);
    if (!sdr.equals(sdr)) {
      throw new UnsupportedOperationException("ImageAnalysis currently only supports SDR");
    }
    builder.options.insert(AnalysisKeys.DYNAMIC_RANGE, sdr);
    OptionsBundle target = OptionsFactory.from(builder.options);
    DEFAULT_CONFIG = new AnalysisConfig(target);
  }

  /** The same default configuration, under the name ImageAnalysis reads. */
  public static final AnalysisConfig CONFIG = DEFAULT_CONFIG;
}
