// Stand-in for a renamed holder of ads SDK (play-services-ads) client flags. The ads SDK is not rebuilt: each flag
// answers its default.
package app.core;

public final class ClientFlags {

    /** A flag with a fixed default value. */
    public static final class Flag {
        public final String key;
        private final Object defaultValue;

        public Flag(String key, Object defaultValue) {
            this.key = key;
            this.defaultValue = defaultValue;
        }

        public Object getValue() {
            return this.defaultValue;
        }
    }

    /** Whether ad requests are traced. */
    public static final Flag TRACING = new Flag("gads:request_tracing:enabled", Boolean.FALSE);

    private ClientFlags() {
    }
}
