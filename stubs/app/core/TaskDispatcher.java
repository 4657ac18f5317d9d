// Stand-in for a renamed class of kotlinx.coroutines: CoroutineDispatcher.
package app.core;

/** Runs coroutine tasks; also an element of the coroutine context it is installed in. */
public abstract class TaskDispatcher implements ScopeContext {
    /** Runs the task on this dispatcher's threads. */
    public abstract void dispatch(ScopeContext context, Runnable task);

    /** Like dispatch, but the task may yield to others first. */
    public void dispatchYield(ScopeContext context, Runnable task) {
        dispatch(context, task);
    }

    /** False when tasks can run directly on the calling thread. */
    public boolean isDispatchNeeded(ScopeContext context) {
        return true;
    }

    @Override
    public Object get(Object key) {
        return key == TaskDispatcher.class ? this : null;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "@" + Integer.toHexString(System.identityHashCode(this));
    }
}
