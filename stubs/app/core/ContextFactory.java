// Stand-in for a renamed dagger factory of the ads SDK (play-services-ads): supplies the application context.
package app.core;

/** Kind 23: the context supplied by the root supplier. */
public final class ContextFactory implements Supplier {
    public final ContextSupplier root;
    public final int kind;

    public ContextFactory(ContextSupplier root, int kind) {
        this.root = root;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return root.get();
    }
}
