// Stand-in for a renamed class of a bundled library: a switch that picks which of two runnables runs.
package app.core;

public class SwitchHolder {
    public volatile boolean enabled;

    public SwitchHolder(boolean enabled) {
        this.enabled = enabled;
    }
}
