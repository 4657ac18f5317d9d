package app.core;

/**
 * A target registered in a ConnectionRegistry's entries. When a connection attempt of the current
 * token reports response code 0, the target is connected and started.
 */
public final class TargetEntry {
    public final BillingClientImpl target;

    public TargetEntry(BillingClientImpl target) {
        this.target = target;
    }
}
