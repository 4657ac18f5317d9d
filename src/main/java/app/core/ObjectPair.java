/*
 * Immutable pair of an InputEvent and a LayoutMarker, stored as given with no checks.
 */
package app.core;

public final class ObjectPair {
    public final InputEvent first;
    public final LayoutMarker second;

    public ObjectPair(InputEvent first, LayoutMarker second) {
        this.first = first;
        this.second = second;
    }

}
