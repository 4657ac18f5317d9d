// Stand-in for a renamed interface of the bundled ExoPlayer (ExtractorInput): reads media data.
package app.core;

public interface InputStream2 {

    /**
     * Reads exactly length bytes into target at offset. Returns false if the input ended before
     * the first byte and allowEndOfInput is true.
     */
    boolean readFully(byte[] target, int offset, int length, boolean allowEndOfInput);

    /** Current read position in the stream. */
    long getPosition();
}
