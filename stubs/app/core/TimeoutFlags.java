// Stand-in for a renamed class of the ads SDK (play-services-ads): timeout flags of the signal collection.
package app.core;

/** Timeout flags with their default values. */
public final class TimeoutFlags {

    /** A flag holding a long default value. */
    public static final class LongFlag {
        public final String key;
        private final long defaultValue;

        LongFlag(String key, long defaultValue) {
            this.key = key;
            this.defaultValue = defaultValue;
        }

        /** The flag's value; without a flag service it is the default. */
        public Long value() {
            return defaultValue;
        }
    }

    /** How long signals may take to collect, in milliseconds. */
    public static final LongFlag signalTimeout = new LongFlag("gads:signal:timeout_ms", 1000L);

    private TimeoutFlags() {
    }
}
