package app.core;

import java.util.ArrayList;

/**
 * One sample of the statistics of a peer connection: the inbound RTP streams (for the bitrate
 * shown by the players) and the ICE candidate pair in use ({@link #getHolder()}: first the remote,
 * second the local {@link CandidateStats}).
 */
public class ResolutionPicker {
    /** Inbound RTP stream statistics of the sample. */
    public final ArrayList stats;
    /** Candidate pair in use, or null when none is selected. */
    public final TaggedHolder candidatePair;
    /** Time of the sample in microseconds. */
    public final double timestampUs;

    public ResolutionPicker(ArrayList stats, CandidateStats remote, CandidateStats local, double timestampUs) {
        this.stats = stats;
        this.candidatePair = remote == null && local == null ? null : new TaggedHolder(remote, local);
        this.timestampUs = timestampUs;
    }

    /** The candidate pair in use; its fields are null when no pair is selected. */
    public TaggedHolder getHolder() {
        return this.candidatePair != null ? this.candidatePair : new TaggedHolder(null, (Object) null);
    }
}
