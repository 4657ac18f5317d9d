// Stand-in for a renamed class of AndroidX CameraX (camera-core): StreamSpec (the stream a camera grants a use case: resolution, dynamic range, frame rate, extra options).
package app.core;

import android.util.Range;
import android.util.Size;

public final class StreamSpec {
    public static final Range FRAME_RATE_RANGE_UNSPECIFIED = new Range<>(0, 0);

    public final Size resolution;
    public final SdrRange dynamicRange;
    public final Range frameRate;
    /** Options the camera adds to the use case's requests, or null. */
    public final SuggestedSettings implementationOptions;

    public StreamSpec(Size resolution, SdrRange dynamicRange, Range frameRate, SuggestedSettings implementationOptions) {
        this.resolution = resolution;
        this.dynamicRange = dynamicRange;
        this.frameRate = frameRate;
        this.implementationOptions = implementationOptions;
    }

    public static StreamSpecBuilder builder(Size resolution) {
        StreamSpecBuilder builder = new StreamSpecBuilder();
        builder.resolution = resolution;
        return builder;
    }

    public StreamSpecBuilder toBuilder() {
        StreamSpecBuilder builder = new StreamSpecBuilder();
        builder.resolution = resolution;
        builder.dynamicRange = dynamicRange;
        builder.frameRate = frameRate;
        builder.implementationOptions = implementationOptions;
        return builder;
    }
}
