// Stand-in for a renamed class of the ads SDK (play-services-ads): config flags (key and default value) read through FlagRegistry.
package app.core;

/** Ads SDK flags; every one defaults to off. */
public final class AdFlags {

    public static final ConfigFlag loadDelayMillis = ConfigFlag.ofInt("gads:js_engine:load_delay_ms", 0);
    public static final Flag SEND_REQUEST_WITH_DESCRIPTOR = new Flag("gads:file_service:send_request_with_descriptor", false);
    public static final Flag RECORD_BINDER_CALL_START = new Flag("gads:file_service:record_binder_call_start", false);
    public static final ConfigFlag GROUPED_TIMINGS = ConfigFlag.ofBoolean("gads:timing:grouped", false);
    public static final ConfigFlag H5_EVENT_HANDLER = ConfigFlag.ofString("gads:h5:event_handler", "");
    public static final ConfigFlag INSPECTOR_ENABLED = ConfigFlag.ofBoolean("gads:inspector:enabled", false);
    public static final ConfigFlag CONNECT_IMMEDIATELY = ConfigFlag.ofBoolean("gads:service:connect_immediately", false);
    public static final ConfigFlag CONNECT_ON_FOREGROUND = ConfigFlag.ofBoolean("gads:service:connect_on_foreground", false);

    private AdFlags() {
    }
}
