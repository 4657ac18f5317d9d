// Stand-in for a renamed class of Compose UI (semantics.SemanticsPropertyKey) that the renamer also gave to
// a flag key of the ads SDK (a named flag with its default value).
package app.core;

/** A key of a configuration map: its name and, for flag keys, the default value. */
public class ConfigKey {
    public final String name;
    public final Object defaultValue;

    public ConfigKey(String name) {
        this(name, null);
    }

    public ConfigKey(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    /** A flag key with a boolean default. */
    public static ConfigKey ofBoolean(String name, boolean defaultValue) {
        return new ConfigKey(name, defaultValue);
    }

    @Override
    public String toString() {
        return name;
    }
}
