// Stand-in for a renamed class of a bundled library: a flag that picks which of two runnables runs.
package app.core;

public class FlagHolder {
    public volatile boolean enabled;

    public FlagHolder(boolean enabled) {
        this.enabled = enabled;
    }
}
