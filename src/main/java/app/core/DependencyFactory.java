/*
 * Builds one new object on every get() call, choosing the case by kind and reading a RequestConfig
 * from the dispatcher supplier each time. Kind 0 wraps only the config, and kind 1 pairs it with a
 * Sender from the second supplier. Kind 2 builds a tracker from a Context, a new empty HashSet and
 * the config, and every other kind binds an AdLifecycleListenerSet to the config. Nothing is
 * cached, so two calls give two distinct instances.
 */
package app.core;

import android.content.Context;

import java.util.HashSet;

public final class DependencyFactory implements Supplier {
    public final int kind;
    public final DispatcherSupplier firstDependency;
    public final ContextSupplier secondDependency;

    /**
     * This constructor always fixes kind 1, the config-plus-sender case.
     */
    public DependencyFactory(DispatcherSupplier dispatcher, ContextSupplier contextSupplier) {
        this.kind = 1;
        this.firstDependency = dispatcher;
        this.secondDependency = contextSupplier;
    }

    public DependencyFactory(ContextSupplier contextSupplier, DispatcherSupplier dispatcher, int kind) {
        this.kind = kind;
        this.secondDependency = contextSupplier;
        this.firstDependency = dispatcher;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0: {
                Context context = (Context) this.secondDependency.get();
                RequestConfig config = this.firstDependency.config();
                return new ConfigWrapper(config);
            }
            case 1: {
                RequestConfig config = this.firstDependency.config();
                // The second supplier must yield a Sender here, or the cast throws
                // ClassCastException.
                Sender sender = (Sender) this.secondDependency.get();
                return new ConfiguredSender(config, sender);
            }
            case 2: {
                Context context = (Context) this.secondDependency.get();
                RequestConfig config = this.firstDependency.config();
                return new ContextConfigTracker(context, new HashSet(), config);
            }
            // Every kind other than 0, 1 or 2, including negative values, lands here.
            default: {
                AdLifecycleListenerSet listeners = (AdLifecycleListenerSet) this.secondDependency.get();
                RequestConfig config = this.firstDependency.config();
                return new LifecycleConfigBinding(listeners, config);
            }
        }
    }
}
