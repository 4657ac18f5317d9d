// Stand-in for a renamed class of the ads SDK (play-services-ads): its flag value stores (the values the
// server-side configuration would give each gads flag). The ads SDK is not rebuilt here: every store answers a
// flag's default value.
package app.core;

/**
 * Answers flag values. All the names the copies use (INSTANCE, instance, holder, defaults,
 * settings, and the flags, values, store, flagReader and config views) lead to the same defaults.
 */
public final class FlagRegistry {
    /** A view of the flag values. */
    public static final class Store {
        /** The value of key: a ConfigFlag's or Flag's default value, else null. */
        public Object get(Object key) {
            return defaultOf(key);
        }
    }

    /** The flag values plus whether server flags have been loaded (they never are here). */
    public static final class Config {
        public final boolean flagEnabled = false;

        public Object get(Object key) {
            return defaultOf(key);
        }
    }

    static Object defaultOf(Object key) {
        if (key instanceof ConfigFlag) {
            return ((ConfigFlag) key).defaultValue;
        }
        if (key instanceof Flag) {
            return ((Flag) key).defaultValue;
        }
        return null;
    }

    public static final FlagRegistry INSTANCE = new FlagRegistry();
    public static final FlagRegistry instance = INSTANCE;
    public static final FlagRegistry holder = INSTANCE;
    public static final FlagRegistry defaults = INSTANCE;
    public static final FlagRegistry settings = INSTANCE;
    public static final Flag TIMESTAMP_PAIR_FLAG = new Flag("gads:timestamp_pair:enabled", false);
    public static final QueryKey configBits = new QueryKey("gads:config_bits");

    public final Store flags = new Store();
    public final Store values = this.flags;
    public final Store store = this.flags;
    public final Store flagReader = this.flags;
    public final Config config = new Config();

    private FlagRegistry() {
    }
}
