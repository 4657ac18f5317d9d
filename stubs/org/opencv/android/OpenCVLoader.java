// Stand-in for the OpenCV Android SDK class org.opencv.android.OpenCVLoader.
package org.opencv.android;

import nu.pattern.OpenCV;

/** Loads OpenCV's native library; here the one bundled in the org.openpnp:opencv jar. */
public class OpenCVLoader {
    private static boolean loaded;

    /** Loads the library once; returns whether it is available. */
    public static synchronized boolean initDebug() {
        if (loaded) {
            return true;
        }
        try {
            OpenCV.loadLocally();
            loaded = true;
        } catch (RuntimeException | LinkageError e) {
            loaded = false;
        }
        return loaded;
    }
}
