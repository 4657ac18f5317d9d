// Stand-in for a renamed class of the ads SDK (play-services-ads): an entry of its request queue.
package app.core;

public final class QueueItem {
    public final Object value;

    public QueueItem(Object value) {
        this.value = value;
    }
}
