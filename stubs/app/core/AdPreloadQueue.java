// Stand-in for a renamed class of the ads SDK (play-services-ads): the queue of an ad unit's preloaded ads and of the requests waiting for one.
package app.core;

import java.util.ArrayDeque;

/**
 * Requests that wait for a preloaded ad. state: 0 idle, 1 paused (the shown ad is paused), 2 a
 * load answered. Callers change state under the queue's lock.
 */
public class AdPreloadQueue {
    public int state;
    /** Pending requests that a loaded ad can be handed to (a PendingRequestStore). */
    public Object store = new PendingRequestStore();
    public boolean closed;
    public final ArrayDeque<LoadRequest> requests = new ArrayDeque<>();

    public synchronized boolean isClosed() {
        return this.closed;
    }

    /** Queues a request for the next preload; a closed queue drops it. */
    public synchronized void offer(LoadRequest request) {
        if (!this.closed) {
            this.requests.add(request);
        }
    }

    /** Applies a state change: while paused nothing is preloaded, so the waiting requests stay. */
    public synchronized void update() {
        if (this.closed) {
            this.requests.clear();
        }
    }
}
