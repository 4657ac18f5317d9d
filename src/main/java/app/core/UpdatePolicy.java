package app.core;

/**
 * How an available app update is offered, from the debug switches: {@link #verbose} shows toasts
 * about the check, {@link #forceImmediate} and {@link #alwaysFlexible} force the immediate or the
 * flexible flow, {@link #manualOnly} only offers the store page.
 */
public final class UpdatePolicy {
    public boolean verbose;
    public boolean alwaysFlexible;
    public boolean forceImmediate;
    public boolean manualOnly;
}
