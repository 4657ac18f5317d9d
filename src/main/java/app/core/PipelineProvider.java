/*
 * Builds a new PipelineInstance on each get call from dependencies drawn out of thirteen
 * providers. The constructor only stores the providers; nothing is queried until get. get pulls
 * each dependency in a fixed order and checks the main dispatcher and the dispatch queue for null.
 * It passes twelve of them, plus the main dispatcher, to the constructor.
 */
package app.core;

import android.content.Context;
import android.view.View;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class PipelineProvider implements Supplier {
    public final ContextHolder contextProvider;
    public final ContextSupplier executorProvider;
    public final ContextSupplier scheduledExecutorProvider;
    public final DispatcherSupplier configProvider;
    /**
     * Yields the RequestConfig through provide(), not get().
     */
    public final DispatcherSupplier cameraProvider;
    public final ContextSupplier displayProvider;
    public final ContextSupplier cameraInfoProvider;
    public final Supplier viewProvider;
    /**
     * Its get result is cast to SensorInfo.
     */
    public final Supplier surfaceProvider;
    public final ContextSupplier timeProvider;
    /**
     * Its get result is cast to ResourcePool.
     */
    public final ContextSupplier frameProvider;
    public final ContextSupplier resourceProvider;
    /**
     * Only its source's clock is used, read as a field rather than through a call.
     */
    public final ClockSupplier helperProvider;

    /**
     * Stores each provider as given and calls none of them.
     */
    public PipelineProvider(ContextHolder contextProvider, ContextSupplier executorProvider, ContextSupplier scheduledExecutorProvider, DispatcherSupplier configProvider, DispatcherSupplier cameraProvider, ContextSupplier displayProvider, ContextSupplier cameraInfoProvider, Supplier viewProvider, Supplier surfaceProvider, ContextSupplier timeProvider, ContextSupplier frameProvider, ContextSupplier resourceProvider, ClockSupplier helperProvider) {
        this.contextProvider = contextProvider;
        this.executorProvider = executorProvider;
        this.scheduledExecutorProvider = scheduledExecutorProvider;
        this.configProvider = configProvider;
        this.cameraProvider = cameraProvider;
        this.displayProvider = displayProvider;
        this.cameraInfoProvider = cameraInfoProvider;
        this.viewProvider = viewProvider;
        this.surfaceProvider = surfaceProvider;
        this.timeProvider = timeProvider;
        this.frameProvider = frameProvider;
        this.resourceProvider = resourceProvider;
        this.helperProvider = helperProvider;
    }

    @Override
    public final Object get() {
        Context context = this.contextProvider.getContext();
        // Takes the shared main dispatcher and fails the precondition check if it is null.
        Dispatchers2 main = DefaultDispatchers.MAIN;
        Preconditions.checkNotNull(main);
        Executor executor = (Executor) this.executorProvider.get();
        ScheduledExecutorService scheduledExecutor = (ScheduledExecutorService) this.scheduledExecutorProvider.get();
        // Read straight from the config provider's parent field rather than through a call, then
        // checked for null before use.
        KeyParamPair dispatchQueue = (KeyParamPair) this.configProvider.parent.dispatchQueue;
        Preconditions.checkNotNull(dispatchQueue);
        RequestConfig requestConfig = this.cameraProvider.provide();
        DisplayHolder displayHolder = (DisplayHolder) this.displayProvider.get();
        RequestState requestState = (RequestState) this.cameraInfoProvider.get();
        View view = (View) this.viewProvider.get();
        SensorInfo sensorInfo = (SensorInfo) this.surfaceProvider.get();
        TimeSource timeSource = (TimeSource) this.timeProvider.get();
        ResourcePool resourcePool = (ResourcePool) this.frameProvider.get();
        // Fetched but not handed to the instance.
        AdRequestHolder adRequestHolder = (AdRequestHolder) this.resourceProvider.get();
        Clock clock = this.helperProvider.source.clock;
        // Constructor arguments follow the order in which they were fetched; a reordering here
        // must match PipelineInstance's parameter order.
        return new PipelineInstance(context, main, executor, scheduledExecutor, dispatchQueue, requestConfig, displayHolder, requestState, view, sensorInfo, timeSource, resourcePool, clock);
    }
}
