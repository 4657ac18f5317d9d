// Stand-in for the WebRTC library class org.webrtc.SurfaceTextureHelper.
package org.webrtc;

/** Turns SurfaceTexture updates into frames; only its rotation setting is used here. */
public class SurfaceTextureHelper {
    /** Clockwise rotation stamped on the frames produced from now on. */
    volatile int frameRotation;

    SurfaceTextureHelper() {
    }

    /** Texture-thread body of setFrameRotation. */
    public static void b(SurfaceTextureHelper helper, int rotation) {
        helper.frameRotation = rotation;
    }
}
