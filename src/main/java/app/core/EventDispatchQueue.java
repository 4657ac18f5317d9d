/*
 * Delivers queued events on one background consumer per context class loader. getInstance returns
 * the instance for the current loader. enqueue adds a dispatcher with its targets and starts the
 * consumer on first use. run takes each entry and calls the dispatcher once per target. stop posts
 * a poison entry and clears the field, so the next enqueue builds a new queue and a new consumer.
 */
package app.core;

import java.security.AccessController;
import java.util.Vector;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;

public final class EventDispatchQueue implements Runnable {
    /**
     * Keyed weakly by class loader, so an instance can disappear along with an unloaded loader.
     * The map is created on first use.
     */
    public static WeakHashMap instancesByLoader;
    public volatile LinkedBlockingQueue eventQueue;
    public final Executor executor;

    public EventDispatchQueue(Executor executor) {
        this.executor = executor;
    }

    /**
     * The executor argument only matters on the first call for a given loader; later calls return
     * the existing instance unchanged.
     */
    public static synchronized EventDispatchQueue getInstance(Executor executor) {
        EventDispatchQueue eventQueueInstance;
        QueueDefaults defaults = QueueDefaults.INSTANCE;
        PrivilegedTask loaderAction = new PrivilegedTask(4);
        ClassLoader contextClassLoader = (ClassLoader) AccessController.doPrivileged(loaderAction);
        if (instancesByLoader == null) {
            instancesByLoader = new WeakHashMap();
        }
        eventQueueInstance = (EventDispatchQueue) instancesByLoader.get(contextClassLoader);
        if (eventQueueInstance == null) {
            eventQueueInstance = new EventDispatchQueue(executor);
            instancesByLoader.put(contextClassLoader, eventQueueInstance);
        }
        return eventQueueInstance;
    }

    public final synchronized void enqueue(EventDispatcher listeners, Vector vector) {
        // Lazily starts the dispatch loop on the executor or a daemon thread
        if (this.eventQueue == null) {
            this.eventQueue = new LinkedBlockingQueue();
            Executor executor = this.executor;
            if (executor != null) {
                executor.execute(this);
            } else {
                Thread t = new Thread(this, "Jakarta-Mail-EventQueue");
                t.setDaemon(true);
                t.start();
            }
        }
        this.eventQueue.add(new QueuedEvent(listeners, vector));
    }

    public final synchronized void stop() {
        if (this.eventQueue != null) {
            // The poison entry carries a one-slot Vector holding null, so its dispatcher is called
            // exactly once, with null.
            Vector poison = new Vector();
            poison.setSize(1);
            this.eventQueue.add(new QueuedEvent(new PoisonEvent(0, new Object()), poison));
            this.eventQueue = null;
        }
    }

    @Override
    public final void run() {
        // The loop keeps the queue it started with. After stop nulls the field, the loop still
        // drains the old queue, including the poison entry.
        LinkedBlockingQueue queue = this.eventQueue;
        if (queue == null) {
            return;
        }
        while (true) {
            try {
                QueuedEvent inst = (QueuedEvent) queue.take();
                EventDispatcher listeners = inst.dispatcher;
                Vector vector = inst.targets;
                for (int i = 0; i < vector.size(); i++) {
                    // A failure from one target is dropped and delivery moves on to the next; only
                    // an InterruptedException ends the loop.
                    try {
                        listeners.dispatch(vector.elementAt(i));
                    } catch (Throwable th) {
                        if (th instanceof InterruptedException) {
                            return;
                        }
                    }
                }
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
