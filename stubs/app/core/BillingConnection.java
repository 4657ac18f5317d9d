// Stand-in for the billing library's client (Play Billing): the app's billing is not rebuilt, so the billing service is never reached, no purchase is ever reported and every connection attempt ends as "billing unavailable".
package app.core;

import java.util.List;

/** Connection to the billing service; in this build the service is always unavailable. */
public class BillingConnection {
    /** Connection state: 0 not connected, 3 closed (unavailable). */
    public static final int STATE_CLOSED = 3;

    public Object context;
    public Object handler;
    public Object service;
    public Object connectionListeners;
    public Object purchaseListeners;
    public Object stateListeners;
    public int state;

    /** Tries to connect; the billing service is not available, so the connection is closed. */
    public void connect() {
        this.state = STATE_CLOSED;
    }

    /**
     * Starts a connection and tells the listener it is unavailable (state 3). The listener is a
     * PurchaseUpdateListener, or a ResponseDispatcher that carries one.
     */
    public void startConnection(Object listener) {
        this.state = STATE_CLOSED;
        Object target = listener;
        if (listener instanceof ResponseDispatcher) {
            target = ((ResponseDispatcher) listener).isTablet;
        }
        if (target instanceof PurchaseUpdateListener) {
            ((PurchaseUpdateListener) target).setConnectionState(STATE_CLOSED);
        }
    }

    /** Purchases are never reported: the query gets no answer, so nothing counts as bought. */
    public void queryPurchases(List products, Object callback) {
    }

    /** The purchase history is never reported. */
    public void queryHistory(Object callback) {
    }
}
