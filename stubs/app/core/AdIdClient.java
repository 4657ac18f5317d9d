// Stand-in for a renamed class of the ads SDK (play-services-ads): the client that asks the platform for ad topics.
// Not rebuilt here: the topics request completes at once with no topics.
package app.core;

/** Requests ad topics. */
public class AdIdClient {
    public SyncResult requestTopics(boolean recordObservation) {
        return new CompletedFuture(null);
    }
}
