// Stand-in for a renamed class of AndroidX recyclerview: a tracked adapter position moved by item inserts and removals.
package app.core;

public final class PositionTracker {
    public int index;

    public PositionTracker(int index) {
        this.index = index;
    }
}
