// Stand-in for a renamed class of the ads SDK (play-services-ads): runs after the engine-loaded delay. Not rebuilt.
package app.core;

import java.util.ArrayList;

/**
 * Marks the engine ready: the engine future is completed with the loader that loaded it.
 */
public final class EngineReadyTask implements Runnable {
    public final Object callback;
    public final EngineFuture engine;
    public final EngineLoader loader;
    public final ArrayList latencies;
    public final long startTime;
    public final int kind;

    public EngineReadyTask(Object callback, EngineFuture engine, EngineLoader loader, ArrayList latencies, long startTime, int kind) {
        this.callback = callback;
        this.engine = engine;
        this.loader = loader;
        this.latencies = latencies;
        this.startTime = startTime;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (this.engine != null) {
            this.engine.set(this.loader);
        }
    }
}
