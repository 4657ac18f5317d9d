// Stand-in for a renamed interface of the bundled Jetpack Compose foundation: a drag/selection gesture state.
package app.core;

public interface ComposeState {

    /** The gesture started again at the given packed position. */
    void resetState(long position);

    /** The gesture was cancelled. */
    void cancelState();
}
