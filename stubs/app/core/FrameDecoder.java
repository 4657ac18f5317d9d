// Stand-in for a renamed interface of the bundled ExoPlayer (SubtitleParser): decodes one subtitle sample.
package app.core;

public interface FrameDecoder {

    /** Decodes limit bytes of array from position and emits the result to output. */
    void decodeFrame(byte[] array, int position, int limit, FrameOutput output);
}
