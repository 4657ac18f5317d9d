// Stand-in for a class of the WebRTC library (org.webrtc.c, R8's holder of EglBase's static create).
package org.webrtc;

/** Holds the body of the static {@code EglBase.create(Context, int[])}. */
public final class c {
    private c() {
    }

    public static EglBase d(EglBase.Context sharedContext, int[] configAttributes) {
        return EglBase.create(sharedContext, configAttributes);
    }
}
