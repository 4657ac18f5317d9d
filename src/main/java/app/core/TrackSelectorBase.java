/*
 * Abstract track selector that holds a handle and track groups; subclasses turn the timeline info
 * and capability arrays into a Pair and implement release.
 */
package app.core;

import android.util.Pair;

public abstract class TrackSelectorBase {
    public TrackSelectorHandle trackSelector;
    public TrackGroupSet trackGroups;

    public abstract Pair selectTracks(TimelineInfo trackGroupArray, int[][][] rendererCapabilities, int[] trackSelection);
    public abstract void release();
}
