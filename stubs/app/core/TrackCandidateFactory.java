// Stand-in for a renamed interface of the bundled ExoPlayer (DefaultTrackSelector.TrackInfo.Factory).
package app.core;

import java.util.List;

public interface TrackCandidateFactory {

    /** One candidate per track of group, for the renderer at rendererIndex. */
    List createRequests(int rendererIndex, TrackGroupInfo group, int[] formatSupport);
}
