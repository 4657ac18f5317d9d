// Stand-in for a renamed class of the ads SDK (play-services-ads): the host of an ad bridge (its context and close).
package app.core;

/** Hosts an ad bridge; close ends it. */
public class BridgeHost {
    public final BridgeContext context;
    private boolean closed;

    public BridgeHost(BridgeContext context) {
        this.context = context;
    }

    public void close() {
        this.closed = true;
    }

    public final boolean isClosed() {
        return this.closed;
    }
}
