// Stand-in for a renamed class of Compose UI: window.AlignmentOffsetPositionProvider.
package app.core;

/** Positions a popup by an alignment within its anchor plus an offset. */
public final class AlignmentOffsetPositionProvider {
    public final DirectionalAlignment alignment;
    public final long offset;

    public AlignmentOffsetPositionProvider(DirectionalAlignment alignment, long offset) {
        this.alignment = alignment;
        this.offset = offset;
    }

    /**
     * The popup position: the anchor's top-left, plus the alignment of the anchor, minus the
     * alignment of the popup, plus the offset (x mirrored for right-to-left).
     */
    public long calculatePosition(int anchorLeft, int anchorTop, long anchorSize, Direction direction, long popupSize) {
        long anchorAlign = alignment.computeOffset(anchorSize, direction);
        long popupAlign = alignment.computeOffset(popupSize, direction);
        int offsetX = (int) (offset >> 32) * (direction == Direction.Ltr ? 1 : -1);
        int offsetY = (int) offset;
        int x = anchorLeft + (int) (anchorAlign >> 32) - (int) (popupAlign >> 32) + offsetX;
        int y = anchorTop + (int) anchorAlign - (int) popupAlign + offsetY;
        return ((long) x << 32) | (y & 0xFFFFFFFFL);
    }
}
