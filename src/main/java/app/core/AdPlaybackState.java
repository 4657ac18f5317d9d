/*
 * Holds an array of ad groups, with a shared empty instance and a fallback group returned for
 * negative indices. Equality and hashing follow the array contents.
 */
package app.core;

import java.util.Arrays;

public final class AdPlaybackState {
    public static final AdPlaybackState EMPTY = new AdPlaybackState(new AdGroup[0]);
    public static final AdGroup EMPTY_INITIAL;
    public final AdGroup[] adGroups;

    static {
        // Each array is copied to length max(0, count). All of them start empty, so the copies are
        // empty and the -9223372036854775807L duration fill covers no slots. EMPTY_INITIAL
        // therefore gets first argument 0 and no states, entries or durations.
        AdGroup group = new AdGroup(-1, new int[0], new AdEntry[0], new long[0]);
        int[] states = group.states;
        int stateCount = states.length;
        int max = Math.max(0, stateCount);
        int[] newStates = Arrays.copyOf(states, max);
        Arrays.fill(newStates, stateCount, max, 0);
        long[] durations = group.durationsUs;
        int durationCount = durations.length;
        int maxDurations = Math.max(0, durationCount);
        long[] newDurations = Arrays.copyOf(durations, maxDurations);
        Arrays.fill(newDurations, durationCount, maxDurations, -9223372036854775807L);
        EMPTY_INITIAL = new AdGroup(0, newStates, Arrays.copyOf(group.entries, 0), newDurations);
        Integer.toString(1, 36);
        Integer.toString(2, 36);
        Integer.toString(3, 36);
        Integer.toString(4, 36);
    }

    public AdPlaybackState(AdGroup[] adGroups) {
        this.adGroups = adGroups;
    }

    /**
     * A negative index returns EMPTY_INITIAL; an index at or past the array length throws
     * ArrayIndexOutOfBoundsException.
     */
    public final AdGroup getAdGroup(int i) {
        return i < 0 ? EMPTY_INITIAL : this.adGroups[i];
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj != null && AdPlaybackState.class == obj.getClass() && Arrays.equals(this.adGroups, ((AdPlaybackState) obj).adGroups));
    }

    @Override
    public final int hashCode() {
        // The int cast keeps the low 32 bits, which are 1, so the result is
        // Arrays.hashCode(adGroups) + 961.
        return Arrays.hashCode(this.adGroups) + ((int) -9223372036854775807L) * 961;
    }

    @Override
    public final String toString() {
        return StringUtil.concat("AdPlaybackState(adsId=null, adResumePositionUs=0, adGroups=[", "])");
    }
}
