// Stand-in for an R8-merged Runnable that delivers a set of values to a SetReceiver on the main thread.
package app.core;

import java.util.Set;

/** Delivers the set to the receiver when run. */
public final class DeliverTask implements Runnable {
    public final SetReceiver receiver;
    public final int kind;
    public final Set values;

    public DeliverTask(SetReceiver receiver, int kind, Set values) {
        this.receiver = receiver;
        this.kind = kind;
        this.values = values;
    }

    @Override
    public void run() {
        receiver.onValues(values);
    }
}
