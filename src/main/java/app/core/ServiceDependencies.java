/*
 * Immutable bundle of executor, session store, config source and logger handed to a service
 * together; the constructor takes the config source before the store.
 */
package app.core;

import java.util.concurrent.Executor;

public final class ServiceDependencies {
    public final Executor executor;
    public final SessionStore sessionStore;
    public final ConfigSource configSource;
    public final ServiceLogger logger;

    public ServiceDependencies(Executor executor, ConfigSource configSource, SessionStore sessionStore, ServiceLogger logger) {
        this.executor = executor;
        this.sessionStore = sessionStore;
        this.configSource = configSource;
        this.logger = logger;
    }
}
