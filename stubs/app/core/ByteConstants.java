// Stand-in for a renamed class of ExoPlayer (media3-common): Util.EMPTY_BYTE_ARRAY.
package app.core;

/** Shared byte constants. */
public final class ByteConstants {

    /** The empty byte array. */
    public static final byte[] DEFAULT = new byte[0];

    private ByteConstants() {
    }
}
