package app.core;

/**
 * A peer connection event without data, moved by {@link PeerObserver} onto the session's handler
 * thread. The code tells the callbacks apart: 0 gathering, 1 removed candidates, 2 receiving,
 * 3 renegotiation, 4 added stream, 5 data channel, 6 removed stream, 7 signaling, 8 pair change.
 * The session keeps no state for these events, so running one only marks that the event was
 * seen on the session's thread ({@link #handled}).
 */
public final class ObserverEvent implements Runnable {
    public final PeerObserver observer;
    public final int code;
    public boolean handled;

    public ObserverEvent(PeerObserver observer, int code) {
        this.observer = observer;
        this.code = code;
    }

    @Override
    public void run() {
        this.handled = true;
    }
}
