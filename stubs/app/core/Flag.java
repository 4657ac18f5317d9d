// Stand-in for a renamed class of the ads SDK (play-services-ads): a gads flag read through the flag manager.
package app.core;

/** A flag: its key and default value. */
public final class Flag {
    public final String key;
    public final Object defaultValue;

    public Flag(String key, Object defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }
}
