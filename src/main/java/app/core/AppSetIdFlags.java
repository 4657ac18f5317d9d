/*
 * Defines two shared config flags: an on/off switch that defaults to false and a millisecond value
 * that defaults to 2000.
 */
package app.core;

public abstract class AppSetIdFlags {
    public static final ConfigFlag appSetIdTimeoutEnabled = ConfigFlag.ofBoolean("gads:timeout_for_app_set_id_info_gmscore:enabled", false);
    public static final ConfigFlag appSetIdTimeoutMillis = ConfigFlag.ofLong(2000L, "gads:timeout_for_app_set_id_info_gmscore:millis");
}
