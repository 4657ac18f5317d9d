// Stand-in for a renamed class of the bundled ExoPlayer (CuesWithTiming): decoded cues with their timing.
package app.core;

import java.util.List;

/** Cues shown from startTimeUs for durationUs; the unset time value means "not known". */
public final class SubtitleFrame {
    public final long startTimeUs;
    public final long durationUs;
    public final List cues;

    public SubtitleFrame(long startTimeUs, long durationUs, List cues) {
        this.startTimeUs = startTimeUs;
        this.durationUs = durationUs;
        this.cues = cues;
    }
}
