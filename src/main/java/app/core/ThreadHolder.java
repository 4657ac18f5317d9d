/*
 * Thread wrapper that returns the Thread given to its constructor, which need not be the current
 * thread.
 */
package app.core;

public final class ThreadHolder extends ThreadBase {
    public final Thread thread;

    @Override
    public final Thread getThread() {
        return thread;
    }

    public ThreadHolder(Thread thread) {
        super();
        this.thread = thread;
    }
}
