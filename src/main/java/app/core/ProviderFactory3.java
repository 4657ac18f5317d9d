/*
 * Supplier that builds a new object on each get, combining what its source supplier returns at
 * that moment with the constant held by its dependency. kind picks which type is built and how the
 * two values are cast.
 */
package app.core;

import android.content.Context;

public final class ProviderFactory3 implements Supplier {
    public final int kind;
    public final ContextSupplier source;
    public final ConstantSupplier dependency;

    public ProviderFactory3(ContextSupplier source, ConstantSupplier dependency, int kind) {
        this.kind = kind;
        this.source = source;
        this.dependency = dependency;
    }

    @Override
    public final Object get() {
        // source.get() is called on every get, while dependency.value is read directly. Kinds 3
        // and 5 and the default all build a ContextWorker, told apart by a first argument of 0, 1
        // or 2, and any kind outside 0 to 5 yields the last of these.
        switch (this.kind) {
        case 0:
            {
                SharedResource instance = (SharedResource) this.dependency.value;
                Object factory = this.source.get();
                return new ApiInfo(instance, 19, (ApiSource) factory);
            }
        case 1:
            {
                EventSource analytics = (EventSource) this.source.get();
                EventSettings settings = (EventSettings) this.dependency.value;
                return new EventBridge(analytics, settings);
            }
        case 2:
            {
                Context context = (Context) this.source.get();
                TaskSettings settings = (TaskSettings) this.dependency.value;
                SharedService service = SharedServices.DEFAULT;
                // The shared service must be non-null before the task is built.
                DependencyChecks.notNull(service);
                return new ContextTask(context, settings, service, 0);
            }
        case 3:
            {
                Context context = (Context) this.source.get();
                TaskSettings settings = (TaskSettings) this.dependency.value;
                return new ContextWorker(0, context, settings);
            }
        case 4:
            {
                Context context = (Context) this.source.get();
                LoaderSettings settings = (LoaderSettings) this.dependency.value;
                return new ContextLoader(context, settings);
            }
        case 5:
            {
                Context context = (Context) this.source.get();
                WorkerSettings settings = (WorkerSettings) this.dependency.value;
                return new ContextWorker(1, context, settings);
            }
        default:
            {
                Context context = (Context) this.source.get();
                CollectorSettings settings = (CollectorSettings) this.dependency.value;
                return new ContextWorker(2, context, settings);
            }
        }
    }

    /**
     * Same as the three-argument constructor with kind 0, taking its two suppliers in the other
     * order.
     */
    public ProviderFactory3(ConstantSupplier dependency, ContextSupplier source) {
        kind = 0;
        this.dependency = dependency;
        this.source = source;
    }
}
