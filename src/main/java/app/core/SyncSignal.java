package app.core;

/**
 * Lets a caller block until work posted to another thread is done: the worker calls finish(),
 * the caller waits on lock while done is false.
 */
public final class SyncSignal {
    public final Object lock = new Object();
    public boolean done;

    public void finish() {
        synchronized (lock) {
            done = true;
            lock.notifyAll();
        }
    }
}
