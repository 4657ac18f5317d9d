// Stand-in for a renamed interface of Play services tasks (play-services-tasks): OnCompleteListener, as the
// merged classes list it.
package app.core;

/** Told when a task completes; the merged classes that list it route the call to their kind's handler. */
public interface TaskCallback extends CompletionListener {

    /** Roles that never wait on a task ignore the call. */
    @Override
    default void onTaskComplete(ValueWrapper task) {
    }
}
