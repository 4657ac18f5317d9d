// Stand-in for a renamed class of the ads SDK (play-services-ads): watches one service client's connection attempt. Not rebuilt.
package app.core;

/** The client whose connection attempt a timeout belongs to. */
public final class ClientStateListener {
    public final ServiceClient client;

    public ClientStateListener(ServiceClient client) {
        this.client = client;
    }
}
