// Stand-in for a renamed class of ExoPlayer (media3-common): a static constant that the subtitle decoders read before inflating a zlib frame.
package app.core;

/** A constant read by the inflating code; its value is not used there. */
public final class ByteSlice2 {

    public static final int defaultValue = 0;

    private ByteSlice2() {
    }
}
