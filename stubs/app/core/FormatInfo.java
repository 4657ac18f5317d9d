// Stand-in for a renamed class of media3-extractor (ExoPlayer): the stream format read from an audio header (type, MIME type, rate, channels, sample sizes).
package app.core;

/**
 * A plain holder of an audio stream's header values.
 */
public final class FormatInfo {
    public int type;
    public String mimeType;
    public int channelCount;
    public int sampleRate;
    public int bitsPerSample;
    public int blockSize;
    public int frameSize;
}
