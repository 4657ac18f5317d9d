// Stand-in for the WebRTC library class org.webrtc.DataChannel.
package org.webrtc;

import java.nio.ByteBuffer;

/**
 * A message channel of a peer connection. It opens when the connection is linked to its remote
 * end (see {@link PeerConnection}); from then on each buffer sent here is delivered to the
 * observer of the channel with the same id on the other end.
 */
public class DataChannel {

    /** Settings for a new channel. */
    public static class Init {
        public boolean ordered = true;
        public int maxRetransmitTimeMs = -1;
        public int maxRetransmits = -1;
        public String protocol = "";
        public boolean negotiated;
        public int id = -1;
    }

    /** One message: its bytes and whether they are binary (else UTF-8 text). */
    public static class Buffer {
        public final ByteBuffer data;
        public final boolean binary;

        public Buffer(ByteBuffer data, boolean binary) {
            this.data = data;
            this.binary = binary;
        }
    }

    /** Receives the channel's events. */
    public interface Observer {
        void onBufferedAmountChange(long previousAmount);

        void onStateChange();

        void onMessage(Buffer buffer);
    }

    /** Life cycle of a channel. */
    public enum State {
        CONNECTING,
        OPEN,
        CLOSING,
        CLOSED
    }

    private final PeerConnection owner;
    private final String label;
    final Init init;
    private volatile Observer observer;
    private volatile State state = State.CONNECTING;
    private volatile DataChannel remote;
    private boolean disposed;
    long messagesSent;
    long bytesSent;
    long messagesReceived;
    long bytesReceived;

    DataChannel(PeerConnection owner, String label, Init init) {
        this.owner = owner;
        this.label = label;
        this.init = init;
    }

    public void registerObserver(Observer observer) {
        checkDataChannelExists();
        this.observer = observer;
    }

    public void unregisterObserver() {
        checkDataChannelExists();
        this.observer = null;
    }

    public String label() {
        checkDataChannelExists();
        return label;
    }

    public int id() {
        checkDataChannelExists();
        return init.id;
    }

    public State state() {
        checkDataChannelExists();
        return state;
    }

    /** Nothing is ever queued: a send is handed over at once. */
    public long bufferedAmount() {
        checkDataChannelExists();
        return 0;
    }

    /** Returns false when the channel is not open; the message then is dropped. */
    public boolean send(Buffer buffer) {
        checkDataChannelExists();
        DataChannel peer = remote;
        if (state != State.OPEN || peer == null) {
            return false;
        }
        ByteBuffer copy = ByteBuffer.allocate(buffer.data.remaining());
        copy.put(buffer.data.duplicate());
        copy.flip();
        synchronized (this) {
            messagesSent++;
            bytesSent += copy.remaining();
        }
        Buffer message = new Buffer(copy, buffer.binary);
        PeerConnection.SIGNALING.execute(() -> peer.receive(message));
        return true;
    }

    private void receive(Buffer message) {
        if (state != State.OPEN) {
            return;
        }
        synchronized (this) {
            messagesReceived++;
            bytesReceived += message.data.remaining();
        }
        Observer o = observer;
        if (o != null) {
            o.onMessage(message);
        }
    }

    /** Pairs this channel with its remote end and opens both. */
    void link(DataChannel other) {
        this.remote = other;
        setState(State.OPEN);
    }

    void setState(State newState) {
        if (state == newState || state == State.CLOSED) {
            return;
        }
        state = newState;
        Observer o = observer;
        if (o != null) {
            PeerConnection.SIGNALING.execute(o::onStateChange);
        }
    }

    public void close() {
        checkDataChannelExists();
        if (state == State.CLOSED) {
            return;
        }
        DataChannel peer = remote;
        remote = null;
        setState(State.CLOSED);
        if (peer != null) {
            peer.remote = null;
            peer.setState(State.CLOSED);
            peer.owner.channelClosed(peer);
        }
        owner.channelClosed(this);
    }

    public void dispose() {
        checkDataChannelExists();
        if (state != State.CLOSED) {
            close();
        }
        observer = null;
        disposed = true;
    }

    private void checkDataChannelExists() {
        if (disposed) {
            throw new IllegalStateException("DataChannel has been disposed.");
        }
    }
}
