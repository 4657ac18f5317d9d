// Stand-in for a renamed class of Compose UI text: TextRange (a selection from start to end).
package app.core;

/** A text range; start may be after end for a reversed selection. */
public final class SelectionRange {
    public final int start;
    public final int end;

    public SelectionRange(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SelectionRange && ((SelectionRange) other).start == start
                && ((SelectionRange) other).end == end;
    }

    @Override
    public int hashCode() {
        return start * 31 + end;
    }

    @Override
    public String toString() {
        return "TextRange(" + start + ", " + end + ')';
    }
}
