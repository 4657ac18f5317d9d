// Stand-in for a renamed class of the ads SDK (play-services-ads): an ad signal pipeline built by its provider.
package app.core;

import android.content.Context;
import android.view.View;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Holds what the pipeline was built with. The ads SDK is not rebuilt here: process accepts the
 * values posted to it and does nothing with them.
 */
public class PipelineInstance {
    public final Context context;
    public final Dispatchers2 mainDispatcher;
    public final Executor executor;
    public final ScheduledExecutorService scheduledExecutor;
    public final KeyParamPair dispatchQueue;
    public final RequestConfig requestConfig;
    public final DisplayHolder displayHolder;
    public final RequestState requestState;
    public final View view;
    public final SensorInfo sensorInfo;
    public final TimeSource timeSource;
    public final ResourcePool resourcePool;
    public final Clock clock;

    public PipelineInstance(Context context, Dispatchers2 mainDispatcher, Executor executor,
            ScheduledExecutorService scheduledExecutor, KeyParamPair dispatchQueue, RequestConfig requestConfig,
            DisplayHolder displayHolder, RequestState requestState, View view, SensorInfo sensorInfo,
            TimeSource timeSource, ResourcePool resourcePool, Clock clock) {
        this.context = context;
        this.mainDispatcher = mainDispatcher;
        this.executor = executor;
        this.scheduledExecutor = scheduledExecutor;
        this.dispatchQueue = dispatchQueue;
        this.requestConfig = requestConfig;
        this.displayHolder = displayHolder;
        this.requestState = requestState;
        this.view = view;
        this.sensorInfo = sensorInfo;
        this.timeSource = timeSource;
        this.resourcePool = resourcePool;
        this.clock = clock;
    }

    /** Receives one value for the step at index; nothing is done with it in this stand-in. */
    public final void process(int index, int value) {
    }
}
