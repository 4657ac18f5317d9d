// Stand-in for a renamed interface of the bundled ExoPlayer: ListenerSet.IterationFinishedEvent.
package app.core;

/**
 * Told, once per listener, that a round of events has been delivered, with the flags of the
 * events that listener got in that round.
 */
public interface IterationListener {

    void onIterationFinished(Object listener, FlagSet flags);
}
