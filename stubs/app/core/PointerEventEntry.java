// Stand-in for a renamed class of Compose UI: one pointer's data in a pointer event (its id and sample).
package app.core;

public final class PointerEventEntry {
    public final long pointerId;
    public final PointerSample data;

    public PointerEventEntry(long pointerId, PointerSample data) {
        this.pointerId = pointerId;
        this.data = data;
    }
}
