// Stand-in for a renamed class of the bundled ExoPlayer (media3): a data source that serves a known byte array
// (its first part of the data) in front of an upstream data source.
package app.core;

/** The data source made by Dispatcher2.getHandle: {@link #length} bytes from {@link #bytes}, then {@link #upstream}. */
public final class ByteArrayHandle implements Handle {
    public final z.kU0 bytes;
    public final int length;
    public final Handle upstream;

    public ByteArrayHandle(z.kU0 bytes, int length, Handle upstream) {
        this.bytes = bytes;
        this.length = length;
        this.upstream = upstream;
    }

    /** The transfers that count are the upstream's. */
    @Override
    public void addTransferListener(TrackSelectorHandle listener) {
        this.upstream.addTransferListener(listener);
    }
}
