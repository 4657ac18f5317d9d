// Stand-in for a renamed class of Guava: InterruptibleTask.Blocker.
package app.core;

/** Put in a task's slot while a thread interrupts the task's runner; remembers that thread. */
public final class ThreadInterruptor implements Runnable {
    public final CancellableTask task;
    public volatile Thread owner;

    public ThreadInterruptor(CancellableTask task) {
        this.task = task;
    }

    public static void setOwner(ThreadInterruptor interruptor, Thread thread) {
        interruptor.owner = thread;
    }

    @Override
    public void run() {
    }

    @Override
    public String toString() {
        return String.valueOf(task);
    }
}
