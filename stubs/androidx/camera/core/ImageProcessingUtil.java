// Stand-in for the CameraX class androidx.camera.core.ImageProcessingUtil.
package androidx.camera.core;

/** CameraX image helpers; only its image counter is read here. */
public final class ImageProcessingUtil {
    /** Number of images processed so far. */
    public static int a;

    private ImageProcessingUtil() {
    }
}
