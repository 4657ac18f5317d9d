// Stand-in for a renamed class of CameraX (camera-core): SessionConfig.CloseableErrorListener.
package app.core;

public final class SessionErrorListener {
    public final Object callback;
    public volatile boolean closed;

    public SessionErrorListener(Object callback) {
        this.callback = callback;
    }

    /** After close, errors are no longer passed on. */
    public void close() {
        this.closed = true;
    }
}
