// Stand-in for a renamed class of a bundled Play services tasks library: listener slot of a task completion.
package app.core;

/** The listener to notify, guarded by lock; a null listener drops results. */
public final class ResultState {
    public final Object lock = new Object();
    public Object listener;

    public ResultState(Object listener) {
        this.listener = listener;
    }
}
