// Stand-in for a renamed class of AndroidX CameraX (camera-core): SessionConfig.CloseableErrorListener (forwards session errors until closed).
package app.core;

public final class CleanupHandle implements ErrorListener {
    public final ErrorListener delegate;
    public volatile boolean closed;

    public CleanupHandle(ErrorListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onSessionError(Object sessionConfig, Object error) {
        if (!closed) {
            delegate.onSessionError(sessionConfig, error);
        }
    }

    /** Stops forwarding. */
    public void close() {
        closed = true;
    }
}
