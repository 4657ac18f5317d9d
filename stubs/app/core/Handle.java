// Stand-in for a renamed interface of the bundled ExoPlayer (media3): a handle to loadable media data.
package app.core;

public interface Handle {
    /** Tells {@code listener} about the data this handle transfers. */
    void addTransferListener(TrackSelectorHandle listener);
}
