// Stand-in for a renamed class of media3-extractor (ExoPlayer): WavFormat (the fmt chunk of a WAV file).
package app.core;

public final class BlockFormat {
    public final int formatType;
    public final int numChannels;
    public final int sampleRate;
    public final int averageBytesPerSecond;
    /** Bytes per sample frame (block align). */
    public final int blockSize;
    public final int bitsPerSample;
    public final byte[] extraData;

    public BlockFormat(int formatType, int numChannels, int sampleRate, int averageBytesPerSecond, int blockSize,
            int bitsPerSample, byte[] extraData) {
        this.formatType = formatType;
        this.numChannels = numChannels;
        this.sampleRate = sampleRate;
        this.averageBytesPerSecond = averageBytesPerSecond;
        this.blockSize = blockSize;
        this.bitsPerSample = bitsPerSample;
        this.extraData = extraData;
    }
}
