// Stand-in for a renamed class of Compose UI: androidx.compose.ui.text.AnnotatedString.Range.
package app.core;

/** An item attached to the characters [start, end) of a text, with a tag. */
public final class ImmutableRange {
    public final Object item;
    public final int start;
    public final int end;
    public final String tag;

    public ImmutableRange(Object item, int start, int end, String tag) {
        if (start > end) {
            throw new IllegalArgumentException("Reversed range is not supported");
        }
        this.item = item;
        this.start = start;
        this.end = end;
        this.tag = tag;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ImmutableRange)) {
            return false;
        }
        ImmutableRange that = (ImmutableRange) other;
        return java.util.Objects.equals(item, that.item) && start == that.start && end == that.end
                && java.util.Objects.equals(tag, that.tag);
    }

    @Override
    public int hashCode() {
        return ((((item == null ? 0 : item.hashCode()) * 31 + start) * 31 + end) * 31) + tag.hashCode();
    }

    @Override
    public String toString() {
        return "Range(item=" + item + ", start=" + start + ", end=" + end + ", tag=" + tag + ')';
    }
}
