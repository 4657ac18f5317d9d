// Stand-in for a renamed class of a bundled client library: a connection whose results are posted to its handler.
package app.core;

public final class ClientConnection {
    public final Object handler;

    public ClientConnection(Object handler) {
        this.handler = handler;
    }
}
