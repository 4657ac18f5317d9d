// Stand-in for a renamed class of media3-common (ExoPlayer): AdPlaybackState.AdGroup (the ads shown at one position).
package app.core;

import java.util.Arrays;

/**
 * The ads of one group: a count (-1 unknown), each ad's state (0 unavailable, 1 available,
 * 2 skipped, 3 played, 4 error), its media and its duration (C.TIME_UNSET when unknown).
 */
public final class AdGroup {
    public final int count;
    public final int[] states;
    public final AdEntry[] entries;
    public final long[] durationsUs;

    public AdGroup(int count, int[] states, AdEntry[] entries, long[] durationsUs) {
        this.count = count;
        this.states = states;
        this.entries = entries;
        this.durationsUs = durationsUs;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        AdGroup that = (AdGroup) other;
        return count == that.count && Arrays.equals(entries, that.entries) && Arrays.equals(states, that.states)
                && Arrays.equals(durationsUs, that.durationsUs);
    }

    @Override
    public int hashCode() {
        int result = count * 961;
        result = 31 * result + Arrays.hashCode(entries);
        result = 31 * result + Arrays.hashCode(states);
        return 31 * result + Arrays.hashCode(durationsUs);
    }
}
