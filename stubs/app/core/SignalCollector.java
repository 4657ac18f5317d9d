// Stand-in for a renamed interface of the ads SDK (play-services-ads): a collector of one request signal (topics).
package app.core;

/** Collects a signal: its version and the collected value. */
public interface SignalCollector {
    int getVersion();

    SyncResult collectTopics();
}
