// Stand-in for a renamed class of volley: MarkerLog.Marker, one named marker with its thread id and time.
package app.core;

/** A named marker: the thread id it was added on (start), the time it was added (end, elapsedRealtime) and its label. */
public final class LabeledRange {
    public final long start;
    public final long end;
    public final String label;

    public LabeledRange(long start, long end, String label) {
        this.start = start;
        this.end = end;
        this.label = label;
    }
}
