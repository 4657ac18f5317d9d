// Stand-in for a renamed interface of Google Play services tasks (play-services-tasks): OnCanceledListener.
package app.core;

/**
 * Told when a task is canceled.
 */
public interface CancelListener {

    void onCanceled();
}
