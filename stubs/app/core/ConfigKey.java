// Stand-in for a renamed class of Compose UI: semantics.SemanticsPropertyKey as used by the nested destinations' configuration.
package app.core;

/** A key of a configuration map. */
public class ConfigKey {
    public final String name;

    public ConfigKey(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
