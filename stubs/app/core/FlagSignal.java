// Stand-in for a renamed class of the ads SDK (play-services-ads): a settable result future (set once with a value).
package app.core;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** A value set once; waiters are released when it is set. */
public class FlagSignal {
    private final CountDownLatch done = new CountDownLatch(1);
    private volatile Object value;

    /** Sets the value; later calls are ignored. Returns whether this call set it. */
    public final synchronized boolean set(Object value) {
        if (this.done.getCount() == 0) {
            return false;
        }
        this.value = value;
        this.done.countDown();
        return true;
    }

    public final Object get(long timeout, TimeUnit unit) throws InterruptedException {
        this.done.await(timeout, unit);
        return this.value;
    }
}
