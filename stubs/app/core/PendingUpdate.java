// Stand-in for a renamed class of a bundled SDK: an update in flight, marked done when it completes.
package app.core;

public final class PendingUpdate {
    public volatile boolean done;
    public final Object value;

    public PendingUpdate(Object value) {
        this.value = value;
    }
}
