/*
 * MediaCodecDecoderException that wraps an IllegalStateException together with the codec's
 * CodecInfo and adds nothing else.
 */
package app.core;

public final class StateException2 extends MediaCodecDecoderException {
    public StateException2(IllegalStateException illegalStateException, CodecInfo codecInfo) {
        super(illegalStateException, codecInfo);
    }
}
