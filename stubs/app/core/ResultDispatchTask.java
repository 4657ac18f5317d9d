// Stand-in for a renamed runnable of the bundled Play Billing library (delivers a purchases query result). Billing is not rebuilt.
package app.core;

import java.util.ArrayList;

/**
 * Posted to the caller's handler with the result of a purchases query. The stand-in never reports
 * purchases: the listener is always told that the query failed, with the billing status.
 */
public final class ResultDispatchTask implements Runnable {
    public final ResultListener listener;
    public final ResultStatus status;
    public final ArrayList purchases;

    public ResultDispatchTask(ResultListener listener, ResultStatus status, ArrayList purchases) {
        this.listener = listener;
        this.status = status;
        this.purchases = purchases;
    }

    @Override
    public void run() {
        listener.onFailure(new IllegalStateException("Billing is not available: " + status));
    }
}
