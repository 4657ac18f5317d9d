package app.core;

/** Passes connection state changes on to the targets of its registry. */
public final class ConnectionStateNotifier {
    public final ConnectionRegistry registry;

    public ConnectionStateNotifier(ConnectionRegistry registry) {
        this.registry = registry;
    }
}
