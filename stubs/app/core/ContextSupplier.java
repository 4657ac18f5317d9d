// Stand-in for a renamed class of the dagger runtime bundled in the Google libraries: DoubleCheck, a provider that creates its value once.
package app.core;

import android.content.Context;

/** Asks the wrapped provider once and returns that value from then on. */
public final class ContextSupplier implements Supplier {
    private static final Object UNINITIALIZED = new Object();

    private volatile Supplier provider;
    private volatile Object instance = UNINITIALIZED;

    private ContextSupplier(Supplier provider) {
        this.provider = provider;
    }

    public static ContextSupplier of(Supplier provider) {
        if (provider instanceof ContextSupplier) {
            return (ContextSupplier) provider;
        }
        return new ContextSupplier(provider);
    }

    @Override
    public Object get() {
        Object result = this.instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = this.instance;
                if (result == UNINITIALIZED) {
                    result = this.provider.get();
                    this.instance = result;
                    this.provider = null;
                }
            }
        }
        return result;
    }

    public Context getContext() {
        return (Context) get();
    }
}
