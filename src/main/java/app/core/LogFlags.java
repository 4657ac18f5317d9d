/*
 * Holds the boolean config flag gads:log:verbose_enabled, false unless configured.
 */
package app.core;

public abstract class LogFlags {
    public static final ConfigFlag VERBOSE_LOGGING = ConfigFlag.ofBoolean("gads:log:verbose_enabled", false);
}
