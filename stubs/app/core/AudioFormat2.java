// Stand-in for a renamed class of media3-common (ExoPlayer): AudioProcessor.AudioFormat (sample rate, channel count and PCM encoding).
package app.core;

/**
 * An audio format. Encoding 2 is 16-bit PCM, 3 8-bit, 4 float, 21 24-bit, 22 32-bit.
 */
public final class AudioFormat2 {
    public static final AudioFormat2 NOT_SET = new AudioFormat2(-1, -1, -1);

    public final int sampleRate;
    public final int channelCount;
    public final int encoding;
    /** Bytes per frame for PCM encodings, -1 otherwise. */
    public final int bytesPerFrame;

    public AudioFormat2(int sampleRate, int channelCount, int encoding) {
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        this.encoding = encoding;
        int bytesPerSample = bytesPerSample(encoding);
        this.bytesPerFrame = bytesPerSample > 0 ? bytesPerSample * channelCount : -1;
    }

    private static int bytesPerSample(int encoding) {
        switch (encoding) {
            case 3:
                return 1;
            case 2:
            case 268435456:
                return 2;
            case 21:
            case 1342177280:
                return 3;
            case 4:
            case 22:
            case 1879048192:
                return 4;
            default:
                return -1;
        }
    }

    @Override
    public String toString() {
        return "AudioFormat[sampleRate=" + sampleRate + ", channelCount=" + channelCount + ", encoding=" + encoding + ']';
    }
}
