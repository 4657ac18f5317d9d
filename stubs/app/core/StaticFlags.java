// Stand-in for a renamed class of the ads SDK (play-services-ads): static gads flags read through value(). The ads
// SDK is not rebuilt: each flag answers its default.
package app.core;

public final class StaticFlags {

    /** A flag with a fixed default value. */
    public static final class Flag {
        public final String key;
        private final Object defaultValue;

        public Flag(String key, Object defaultValue) {
            this.key = key;
            this.defaultValue = defaultValue;
        }

        public Object value() {
            return this.defaultValue;
        }
    }

    /** The parameter the secondary ads client is built with. */
    public static final Flag secondaryClientParam = new Flag("gads:secondary_client:param", "");

    private StaticFlags() {
    }
}
