// Stand-in for a renamed interface of the bundled Jetpack Compose foundation: a drag/selection gesture state.
package app.core;

public interface ComposeState {

    /** The gesture started again at the given packed position. */
    void resetState(long position);

    /** The gesture moved by the packed delta; returns the part of it that was used. */
    long tickClock(long delta);

    /** The gesture was cancelled. */
    void cancelState();
}
