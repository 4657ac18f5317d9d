package app.core;

/**
 * Sends the next chunk of a screen capture: posted by {@link RemoteRpcChannel} after a chunk of
 * {@code length} bytes at {@code offset} went out, it continues right after that chunk.
 */
public final class ScreenChunkSender implements Runnable {
    public final RemoteRpcChannel channel;
    public final byte[] data;
    public final int offset;
    public final int length;

    public ScreenChunkSender(RemoteRpcChannel channel, byte[] data, int offset, int length) {
        this.channel = channel;
        this.data = data;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public void run() {
        this.channel.sendScreenCaptureData(this.data, this.offset + this.length);
    }
}
