// Stand-in for a renamed class of Compose foundation: the text directions at the selection start and end.
package app.core;

/** Directions at the start and end of a selection. */
public final class HandleDirections {
    public final Object start;
    public final Object end;

    public HandleDirections(Object start, Object end) {
        this.start = start;
        this.end = end;
    }
}
