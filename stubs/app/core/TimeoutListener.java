// Stand-in for a renamed interface of AndroidX WorkManager (work-runtime): WorkTimer.TimeLimitExceededListener.
package app.core;

public interface TimeoutListener {
    /** The time limit for the work ran out. */
    void onTimeLimitExceeded(SessionInfo id);
}
