// Stand-in for a renamed class of CameraX (camera-core): ImageOutputConfig's option keys.
package app.core;

import android.util.Size;

/** Option keys of a use case's output image. */
public final class ImageOptions {

    /** The target aspect ratio (an AspectRatio int). */
    public static final OptionKey ASPECT_RATIO = OptionKey.create("camerax.core.imageOutput.targetAspectRatio", Integer.class);
    /** The resolution used when no other is chosen. */
    public static final OptionKey DEFAULT_RESOLUTION = OptionKey.create("camerax.core.imageOutput.defaultResolution", Size.class);
    /** The resolution selector. */
    public static final OptionKey SELECTOR = OptionKey.create("camerax.core.imageOutput.resolutionSelector", Object.class);

    private ImageOptions() {
    }
}
