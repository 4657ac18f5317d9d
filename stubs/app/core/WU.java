// Stand-in for a renamed library class: an entry (e, d) with its receiver c of KP snapshots.
package app.core;

public class WU {
    /** Receives the snapshots. */
    public interface Receiver {
        void l(KP snapshot);
    }

    public Object e;
    public Object d;
    public Receiver c;
}
