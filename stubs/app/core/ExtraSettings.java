// Stand-in for a renamed class of AndroidX CameraX (camera-core): StreamSpec (the resolution, dynamic range and frame rate granted to a use case).
package app.core;

import android.util.Range;
import android.util.Size;

public class ExtraSettings {
    public final Size resolution;
    public final SdrRange dynamicRange;
    public final Range frameRate;

    public ExtraSettings(Size resolution, SdrRange dynamicRange, Range frameRate) {
        this.resolution = resolution;
        this.dynamicRange = dynamicRange;
        this.frameRate = frameRate;
    }
}
