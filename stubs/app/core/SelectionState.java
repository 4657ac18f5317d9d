// Stand-in for a renamed class of Compose UI: input.pointer.PointerInputChange (previous and current sample of a pointer plus its consumed offset).
package app.core;

/** How a pointer changed: start is the previous sample, end the current one, offset the consumed part. */
public final class SelectionState {
    public final long pointerId;
    /** Same as pointerId. */
    public final long id;
    public final PointerInputData start;
    public final PointerInputData end;
    public final PointerInputData data;
    public final PackedOffset offset;
    /** Same as end (the current sample). */
    public final PointerInputData input;

    public SelectionState(long pointerId, Object current, Object previous, PackedOffset offset) {
        this.pointerId = pointerId;
        this.id = pointerId;
        this.end = current instanceof PointerInputData ? (PointerInputData) current : new PointerInputData();
        this.start = previous instanceof PointerInputData ? (PointerInputData) previous : new PointerInputData();
        this.data = this.end;
        this.input = this.end;
        this.offset = offset;
    }

    /** A copy with the non-null parts replaced (mask is the Kotlin default-argument mask). */
    public static SelectionState copy(SelectionState state, PointerInputData start, PointerInputData end, PackedOffset offset, int mask) {
        return new SelectionState(state.pointerId,
                end != null ? end : state.end,
                start != null ? start : state.start,
                offset != null ? offset : state.offset);
    }
}
