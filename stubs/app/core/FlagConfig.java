// Stand-in for a renamed singleton of a bundled Google library: its flag configuration, of which the callers read
// whether the flags were reset.
package app.core;

public final class FlagConfig {

    /** The state of the flags: reset says they were reset since the last report. */
    public static final class State {
        public boolean reset;
    }

    public static final FlagConfig instance = new FlagConfig();

    public final State state = new State();

    private FlagConfig() {
    }
}
