// Stand-in for a renamed class of the bundled ExoPlayer (ListenerSet.ListenerWithFlags).
package app.core;

/**
 * One listener of a listener set, with the event flags collected since its last
 * iteration-finished callback.
 */
public final class ListenerHolder {
    public final Object listener;
    public FlagSet.Builder flagsBuilder = new FlagSet.Builder();
    /** True when events were delivered since the last iteration-finished callback. */
    public boolean pendingFlush;
    public boolean released;

    public ListenerHolder(Object listener) {
        this.listener = listener;
    }

    /** Reports the collected flags once, then starts a new collection. */
    public void iterationFinished(IterationListener iterationListener) {
        if (!released && pendingFlush) {
            FlagSet flags = flagsBuilder.build();
            flagsBuilder = new FlagSet.Builder();
            pendingFlush = false;
            iterationListener.onIterationFinished(listener, flags);
        }
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other != null && getClass() == other.getClass() && listener.equals(((ListenerHolder) other).listener));
    }

    @Override
    public int hashCode() {
        return listener.hashCode();
    }
}
