// Stand-in for a renamed static helper of Compose UI: semantics.SemanticsConfigurationKt.getOrNull.
package app.core;

public final class ConfigLookup {

    private ConfigLookup() {
    }

    /** The value of key in config, or null when config does not have it. */
    public static Object getOrNull(SemanticsConfig config, SemanticsKey key) {
        return config.props.get(key);
    }
}
