// Stand-in for a renamed class of a bundled Firebase library: one active subscription to published events.
package app.core;

import java.util.concurrent.atomic.AtomicBoolean;

/** Delivers events to listener while active; cancel stops later deliveries. */
public final class EventSubscription {
    public final AtomicBoolean active = new AtomicBoolean(true);
    public final Listener listener;

    /** Receives the events of a subscription. */
    public interface Listener {

        void onEvent(Object event);
    }

    public EventSubscription(Listener listener) {
        this.listener = listener;
    }

    public void cancel() {
        active.set(false);
    }
}
