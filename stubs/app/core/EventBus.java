// Stand-in for a renamed class of the bundled Firebase components (EventBus): delivers published events to handlers.
package app.core;

import java.util.concurrent.CopyOnWriteArraySet;

/** Keeps the subscribed handlers; publish hands an event to each handler that is a SurfaceConsumer. */
public class EventBus implements EventSubscriber {
    public final CopyOnWriteArraySet<Object> handlers = new CopyOnWriteArraySet<>();

    @Override
    public void subscribe(Object handler) {
        handlers.add(handler);
    }

    @Override
    public void unsubscribe(Object handler) {
        handlers.remove(handler);
    }

    public void publish(Object event) {
        for (Object handler : handlers) {
            if (handler instanceof SurfaceConsumer) {
                ((SurfaceConsumer) handler).accept(event);
            }
        }
    }
}
