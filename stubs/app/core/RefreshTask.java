// Stand-in for a renamed R8-merged Runnable of the ads SDK (play-services-ads): kind 0 reloads a cached signal.
package app.core;

/** Kind 0: drops the cached supplier's entry and loads the signal again. */
public final class RefreshTask implements Runnable {
    public final Object target;
    public final int kind;

    public RefreshTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (this.kind == 0) {
            CachedSupplier supplier = (CachedSupplier) this.target;
            // Emptying the cache makes load fetch and cache a fresh entry.
            supplier.cached.set(null);
            supplier.load();
        }
    }
}
