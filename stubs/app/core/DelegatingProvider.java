// Stand-in for R8-merged dagger factories of the ads SDK (play-services-ads) that pass one dependency on.
package app.core;

public final class DelegatingProvider implements Supplier {
    public final int kind;
    public final Supplier delegate;

    public DelegatingProvider(int kind, Supplier delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public Object get() {
        return delegate.get();
    }
}
