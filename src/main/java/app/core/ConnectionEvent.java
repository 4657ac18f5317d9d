package app.core;

/**
 * The outcome of connecting to the server: whether the connection was made and, when it was, the
 * API result that came with it (may be null).
 */
public final class ConnectionEvent {
    public final boolean connected;
    public final ApiResult result;

    public ConnectionEvent(boolean connected, ApiResult result) {
        this.connected = connected;
        this.result = result;
    }
}
