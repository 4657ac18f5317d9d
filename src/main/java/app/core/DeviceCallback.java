package app.core;

import java.util.concurrent.Executor;

/**
 * The requester side of a logout that also removes this device's data: on success the stored user
 * and system ids are zeroed and the local account store cleared (DispatchTask2 tag 28), then the
 * handler is told the outcome on executor.
 */
public final class DeviceCallback {
    public final AccountStore logStore;
    public final CloudRequestHandler handler;
    public final Executor executor;

    public DeviceCallback(AccountStore logStore, CloudRequestHandler handler, Executor executor) {
        this.logStore = logStore;
        this.handler = handler;
        this.executor = executor;
    }
}
