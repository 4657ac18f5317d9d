// Stand-in for a renamed class of the bundled Media3 UI (time bar scrub state).
package app.core;

/** Scrub flags of a time bar, and the listener told about seeks. */
public final class SeekState {
    public boolean seeking;
    public boolean scrubbing;
    public Object listener;

    public SeekState(Object listener) {
        this.listener = listener;
    }

    public Object getListener() {
        return listener;
    }
}
