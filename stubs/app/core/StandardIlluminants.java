// Stand-in for a renamed R8-merged static holder: Compose's standard illuminant D50 (the reference white point of
// the color space connections) and CameraX's Threads.checkMainThread.
package app.core;

import android.os.Looper;

public final class StandardIlluminants {
    /** CIE D50, the reference white of the profile connection space. */
    public static final WhitePoint referenceWhitePoint = new WhitePoint(0.34567f, 0.3585f);
    /** D50 in XYZ. */
    public static final float[] referenceWhitePointXyz = {0.964212f, 1.0f, 0.825188f};
    /** The same D50 XYZ values under the name the color transform uses. */
    public static final float[] whiteXyz = referenceWhitePointXyz;

    private StandardIlluminants() {
    }

    /** Throws IllegalStateException unless called on the main thread. */
    public static void checkMainThread() {
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            throw new IllegalStateException("Not in application's main thread");
        }
    }
}
