// Stand-in for a renamed interface of Play services tasks (play-services-tasks): OnCompleteListener.
package app.core;

/** Called with a task once it has completed. */
public interface CompletionListener {
    void onTaskComplete(ValueWrapper task);
}
