// Stand-in for a renamed class of the ads SDK (play-services-ads): the ads component graph as a loader sees it (the event reporter's provider).
package app.core;

import java.util.concurrent.Executor;

/** Gives the providers an ad loader needs. */
public class AdsHost {
    public final Supplier reporterProvider;
    /** The graph the loader's components are made in; this one unless set. */
    public AdsHost parent = this;
    /** Provider of the Ad Inspector manager (an InspectorManager). */
    public Supplier inspector;
    /** Provider of the counter of started loads (an AdLoadCounter). */
    public Supplier connectionPool;
    /** Provider of the scheduler of load timeouts (a ScheduledExecutorService). */
    public Supplier scheduler;

    public AdsHost(Supplier reporterProvider) {
        this.reporterProvider = reporterProvider;
    }

    /** The executor the loaders report to the app on: the main thread. */
    public Executor mainExecutor() {
        return Executors2.mainThreadExecutor();
    }

    /** Starts a new loader session of this graph. */
    public AdSession newSession() {
        return new AdSession();
    }
}
