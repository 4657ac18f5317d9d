// Stand-in for a renamed class of media3-exoplayer (ExoPlayer): TrackGroupArray (the track groups of a media period).
package app.core;

import java.util.Arrays;
import java.util.List;

public final class TrackGroupSet {
    public static final TrackGroupSet EMPTY = new TrackGroupSet();

    public final List<Object> groups;
    public final int length;

    public TrackGroupSet(Object... groups) {
        this.groups = Arrays.asList(groups);
        this.length = groups.length;
    }

    public Object get(int index) {
        return groups.get(index);
    }

    /** The index of the group, or -1. */
    public int indexOf(Object group) {
        return groups.indexOf(group);
    }

    public boolean isEmpty() {
        return length == 0;
    }
}
