// Stand-in for a renamed class of Guava: a TrustedFuture completed by its task.
package app.core;

/** A future completed by a task with a value, a failure, or another future. */
public class TaskFuture extends AbstractFuture {
    public boolean complete(Object value) {
        return set(value);
    }

    public boolean fail(Throwable failure) {
        return setException(failure);
    }

    public boolean completeWith(SyncResult source) {
        return setFuture(source);
    }
}
