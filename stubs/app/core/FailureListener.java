// Stand-in for a renamed class of Google Play services tasks (play-services-tasks): OnFailureListener.
package app.core;

/**
 * Told when a task fails, with the exception it failed with.
 */
public interface FailureListener {

    void onFailure(Exception exception);
}
