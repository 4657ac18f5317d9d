package app.core;

/**
 * The result of a request as delivered to its callback: whether it succeeded, a flag carried over
 * from the request (for example whether a feature is enabled), the status value and an extra
 * value (each may be null).
 */
public final class StatusEvent {
    public final boolean success;
    public final boolean flag;
    public final Object status;
    public final Object extra;

    public StatusEvent(boolean success, boolean flag, Object status, Object extra) {
        this.success = success;
        this.flag = flag;
        this.status = status;
        this.extra = extra;
    }
}
