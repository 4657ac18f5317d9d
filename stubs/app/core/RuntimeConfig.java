// Stand-in for a renamed class of a bundled SDK: its runtime configuration and the defaults behind it.
package app.core;

public final class RuntimeConfig {
    public static ConfigDefaults defaults;
    public final Object values;

    public RuntimeConfig(Object values) {
        this.values = values;
    }
}
