// Stand-in for a renamed class of AndroidX CameraX (camera-core): StreamSpec.Builder.
package app.core;

import android.util.Range;
import android.util.Size;

public final class StreamSpecBuilder {
    public Size resolution;
    public SdrRange dynamicRange = SdrRange.SDR;
    public Range frameRate = StreamSpec.FRAME_RATE_RANGE_UNSPECIFIED;
    public SuggestedSettings implementationOptions;

    public StreamSpec build() {
        if (resolution == null) {
            throw new IllegalStateException("Missing required properties: resolution");
        }
        return new StreamSpec(resolution, dynamicRange, frameRate, implementationOptions);
    }
}
