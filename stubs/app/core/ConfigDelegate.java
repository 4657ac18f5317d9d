// Stand-in for a renamed class of Compose UI: ModifiedDrawNode / config wrapper.
package app.core;

/** The wrapper made for a ConfigModifier modifier. */
public final class ConfigDelegate extends Node {
    public ConfigDelegate(Delegate wrapped, ConfigModifier modifier) {
        super(wrapped, modifier);
    }
}
