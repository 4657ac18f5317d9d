/*
 * Supplier that builds a new ProviderInstance from delegate.a() on each get call. Type 0 passes 0
 * as the second argument, and any other type passes 1.
 */
package app.core;

public final class ProviderFactory implements Supplier {
    public final ComponentSource delegate;
    public final int type;

    public ProviderFactory(final ComponentSource delegate, final int type) {
        this.type = type;
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        switch (this.type) {
            default: {
                return new ProviderInstance(this.delegate.a(), 1);
            }
            case 0: {
                return new ProviderInstance(this.delegate.a(), 0);
            }
        }
    }
}
