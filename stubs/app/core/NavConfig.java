// Stand-in for a renamed class of Compose UI: a configuration of a nested destination: values by key and whether it is enabled.
package app.core;

import java.util.Map;

/** A semantics configuration as used by nested destinations: values (the props map) and an enabled flag. */
public class NavConfig extends SemanticsConfig {
    public final Map values = props;
    public boolean enabled;

    @Override
    public String toString() {
        return (enabled ? "enabled " : "") + values;
    }
}
