// Stand-in for a renamed class of kotlinx-coroutines: a CompletableJob (JobImpl) used as a scope context.
package app.core;

/**
 * A job that is completed from outside. completeWith stores the result (a value or a failure) and
 * returns false if the job was already complete.
 */
public class ScopeJob implements ScopeContext {
    public Object result;
    public boolean completed;

    public synchronized boolean completeWith(Object result) {
        if (this.completed) {
            return false;
        }
        this.completed = true;
        this.result = result;
        return true;
    }

    public synchronized boolean isActive() {
        return !this.completed;
    }

    @Override
    public Object get(Object key) {
        return null;
    }
}
