// Stand-in for an unattributed configuration base that can be built from another configuration.
package app.core;

/** A configuration; the copy constructor takes over the other configuration's values. */
public abstract class BaseConfig {
    public final BaseConfig defaults;

    public BaseConfig() {
        this.defaults = null;
    }

    public BaseConfig(BaseConfig defaults) {
        this.defaults = defaults;
    }
}
