// Stand-in for an unattributed event queue (posts events to its subscribers, sends ad events to a sink).
package app.core;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

/** Delivers posted events to every subscriber, in posting order. */
public class EventQueue {
    /** Receives the events of a queue. */
    public interface Subscriber {
        void onEvent(Object event);
    }

    public final CopyOnWriteArrayList<Subscriber> subscribers = new CopyOnWriteArrayList<>();
    public final ArrayList sent = new ArrayList();

    public void subscribe(Subscriber subscriber) {
        subscribers.addIfAbsent(subscriber);
    }

    public void unsubscribe(Subscriber subscriber) {
        subscribers.remove(subscriber);
    }

    /** Delivers the event to every subscriber. */
    public void post(Object event) {
        for (Subscriber subscriber : subscribers) {
            subscriber.onEvent(event);
        }
    }

    /** Same as post; the name used for events sent to a sink. */
    public void send(Object event) {
        synchronized (sent) {
            sent.add(event);
        }
        post(event);
    }
}
