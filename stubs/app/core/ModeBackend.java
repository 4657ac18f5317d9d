// Stand-in for an unattributed store kept by ComponentHolder, selected by a mode number.
package app.core;

/** A store that works in the given mode. */
public final class ModeBackend extends Backend {
    public final int mode;

    public ModeBackend(int mode) {
        this.mode = mode;
    }
}
