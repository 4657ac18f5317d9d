// Stand-in for an unattributed listener of a task's lifecycle (start, pause, destroy, result, finish, failure).
package app.core;

/** Receives the lifecycle events of a running operation. */
public interface LifecycleListener {
    void onStart();

    void onPause();

    void onDestroy();

    void onResult(int result);

    void onFinish();

    void onFailure();
}
