// Stand-in for a renamed class of the Play Billing library (billing): the client of its pricing override
// test service. Billing is not rebuilt: the service is never bound, so every query takes the failure path.
package app.core;

import android.content.Context;

/**
 * Holds the (never bound) override service and the context whose package name calls carry.
 * logEvent would report a billing log entry; the stand-in keeps only the last one.
 */
public class PricingOverrideClient {
    public final Context context;
    public PricingOverrideInterface service;
    public int lastEventType;
    public int lastOperation;
    public Object lastResult;

    public PricingOverrideClient(Context context) {
        this.context = context;
    }

    public void logEvent(int eventType, int operation, Object result) {
        this.lastEventType = eventType;
        this.lastOperation = operation;
        this.lastResult = result;
    }
}
