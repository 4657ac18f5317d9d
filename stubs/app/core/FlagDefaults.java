// Stand-in for a renamed class of the ads SDK (play-services-ads): flags with their default values. Not rebuilt.
package app.core;

/** Ads flags read through get(). */
public final class FlagDefaults {

    /** A boolean flag; without a flag service it keeps its default. */
    public static final class BooleanFlag {
        public final String key;
        private final boolean defaultValue;

        BooleanFlag(String key, boolean defaultValue) {
            this.key = key;
            this.defaultValue = defaultValue;
        }

        public Boolean get() {
            return defaultValue;
        }
    }

    /** Whether stored app settings are skipped at start-up. */
    public static final BooleanFlag skipSettingsFlag = new BooleanFlag("gads:app_settings:skip_stored", false);

    private FlagDefaults() {
    }
}
