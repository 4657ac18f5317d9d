package app.core;

/** An output buffer of a media codec, handed to the codec's handler thread. */
public final class CodecBuffer {
    public int index;
    public int offset;
    public int size;
    public long timestampUs;
    public int flags;
    /** Encryption of an input buffer queued with queueSecureInputBuffer; null for plain data. */
    public android.media.MediaCodec.CryptoInfo cryptoInfo;

    public CodecBuffer() {
    }

    public CodecBuffer(int index, int offset, int size, long timestampUs, int flags) {
        this.index = index;
        this.offset = offset;
        this.size = size;
        this.timestampUs = timestampUs;
        this.flags = flags;
    }

    public void set(int index, int offset, int size, long timestampUs, int flags) {
        this.index = index;
        this.offset = offset;
        this.size = size;
        this.timestampUs = timestampUs;
        this.flags = flags;
    }
}
