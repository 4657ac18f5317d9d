// Stand-in for a renamed class of Jakarta Mail: EventQueue.QueueElement (an event with the listeners it goes to).
package app.core;

import java.util.Vector;

public final class QueuedEvent {
    public final EventDispatcher dispatcher;
    public final Vector targets;

    public QueuedEvent(EventDispatcher dispatcher, Vector targets) {
        this.dispatcher = dispatcher;
        this.targets = targets;
    }
}
