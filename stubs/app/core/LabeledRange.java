// Stand-in for a renamed class of volley: MarkerLog.Marker, one named marker with its thread id and time.
package app.core;

/** A named marker: the id it was added with and the time (elapsedRealtime) it was added at. */
public final class LabeledRange {
    public final long id;
    public final long end;
    public final String name;

    public LabeledRange(long id, long end, String name) {
        this.id = id;
        this.end = end;
        this.name = name;
    }
}
