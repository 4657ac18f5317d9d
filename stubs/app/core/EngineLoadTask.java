// Stand-in for a renamed class of the ads SDK (play-services-ads): one JavaScript engine load in progress. Not rebuilt.
package app.core;

import java.util.ArrayList;

/** Start time of the load, the latencies measured so far, and the engine, loader and callback involved. */
public final class EngineLoadTask {
    public final long startTime;
    public final ArrayList latencies = new ArrayList();
    public final Object engine;
    public final Object loader;
    public final Object callback;

    public EngineLoadTask(long startTime, Object engine, Object loader, Object callback) {
        this.startTime = startTime;
        this.engine = engine;
        this.loader = loader;
        this.callback = callback;
    }
}
