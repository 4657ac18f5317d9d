/*
 * Wraps a connect or disconnect call on a ConnectionController as a Runnable, so that the call can
 * be handed to a thread or executor.
 */
package z;

import app.core.*;

public final class ConnectionRunnable implements Runnable {
    public final int action;
    public final ConnectionController controller;

    public ConnectionRunnable(ConnectionController controller, int action) {
        this.action = action;
        this.controller = controller;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Action 0 connects. Any other value disconnects, not just 1.
        switch (this.action) {
            case 0:
                this.controller.connect();
                return;
            default:
                this.controller.disconnect();
                return;
        }
    }
}
