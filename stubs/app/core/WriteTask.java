// Stand-in for R8-merged background tasks of Firebase Crashlytics (metadata writes).
package app.core;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Kind 7: the pending write of a TabSession's attribute map. Running it frees the session's
 * pending-write slot and clears the map's changed mark, so the next change schedules a new write.
 */
public final class WriteTask implements Callable {
    public final int kind;
    public final Object owner;

    public WriteTask(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object call() {
        if (this.kind == 7) {
            TabSession session = (TabSession) this.owner;
            ((AtomicReference) session.holder).set(null);
            synchronized (session) {
                AtomicMarkableReference reference = (AtomicMarkableReference) session.payload;
                reference.set(reference.getReference(), false);
            }
        }
        return null;
    }
}
