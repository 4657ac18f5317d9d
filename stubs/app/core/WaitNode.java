// Stand-in for a renamed class of Guava / androidx.concurrent: AbstractFuture.Waiter.
package app.core;

/**
 * A node of the stack of threads blocked in get(). The Unsafe-based helper addresses the slots by
 * their field names {@code a} (thread) and {@code b} (next); the monitor-based helper uses
 * {@code thread} and {@code next}.
 */
public final class WaitNode {
    public static final WaitNode EMPTY = new WaitNode(false);
    public static final WaitNode EMPTY_WAITER = EMPTY;

    public volatile Thread a;
    public volatile WaitNode b;
    public volatile Thread thread;
    public volatile WaitNode next;

    public WaitNode(boolean unused) {
    }

    public WaitNode() {
        this.thread = Thread.currentThread();
        this.a = this.thread;
    }
}
