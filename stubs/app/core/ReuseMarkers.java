// Stand-in for a renamed class of kotlinx.coroutines (DispatchedContinuation): the REUSABLE_CLAIMED symbol.
package app.core;

/** Markers of a reusable continuation's state. */
public final class ReuseMarkers {

    /** The continuation slot has been claimed by a suspending call. */
    public static final MarkerSymbol CLAIMED = new MarkerSymbol("REUSABLE_CLAIMED");

    private ReuseMarkers() {
    }
}
