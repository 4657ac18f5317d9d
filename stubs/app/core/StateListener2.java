// Stand-in for a renamed interface of the bundled WorkManager (ExecutionListener): told when a work run ends.
package app.core;

public interface StateListener2 {

    /** Called when the work named by session finished; needsReschedule says it must run again. */
    void onStateChanged(SessionInfo session, boolean needsReschedule);

    /** Same event under the name some callers use. */
    default void onSessionChanged(SessionInfo session, boolean needsReschedule) {
        onStateChanged(session, needsReschedule);
    }
}
