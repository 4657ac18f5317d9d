// Stand-in for a renamed class of the ads SDK (play-services-ads): one timing mark (time, label, the mark it is measured from).
package app.core;

/** A timing mark: when (elapsedRealtime), its label and the mark it is measured from (may be null). */
public final class TimingEntry {
    public final long time;
    public final String name;
    public final TimingEntry parent;

    public TimingEntry(long time, String name, TimingEntry parent) {
        this.time = time;
        this.name = name;
        this.parent = parent;
    }
}
