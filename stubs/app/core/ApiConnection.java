// Stand-in for a renamed class of Play services base: api.internal.GoogleApiManager.zabq, the manager's connection of one API client, with the calls waiting for it.
package app.core;

import java.util.ArrayDeque;

/** One API client and the calls queued until it is connected. */
public class ApiConnection {
    public final BaseServiceClient client;
    public final ArrayDeque<Runnable> pending = new ArrayDeque<>();

    public ApiConnection(BaseServiceClient client) {
        this.client = client;
    }

    /** Runs the queued calls, in order, for as long as the client stays connected. */
    public void handlePending() {
        while (client.isConnected() && !pending.isEmpty()) {
            pending.poll().run();
        }
    }
}
