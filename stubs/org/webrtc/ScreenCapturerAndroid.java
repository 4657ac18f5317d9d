// Stand-in for the WebRTC library class org.webrtc.ScreenCapturerAndroid.
package org.webrtc;

import android.hardware.display.VirtualDisplay;
import android.media.projection.MediaProjection;

/** Captures the screen through a MediaProjection; only its stop step is used here. */
public class ScreenCapturerAndroid {
    CapturerObserver capturerObserver;
    VirtualDisplay virtualDisplay;
    MediaProjection mediaProjection;

    ScreenCapturerAndroid() {
    }

    /** Capture-thread body of stopCapture: tells the observer, then frees the display and projection. */
    public static void a(ScreenCapturerAndroid capturer) {
        if (capturer.capturerObserver != null) {
            capturer.capturerObserver.onCapturerStopped();
        }
        if (capturer.virtualDisplay != null) {
            capturer.virtualDisplay.release();
            capturer.virtualDisplay = null;
        }
        if (capturer.mediaProjection != null) {
            capturer.mediaProjection.stop();
            capturer.mediaProjection = null;
        }
    }
}
