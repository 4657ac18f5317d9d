// Stand-in for a renamed class of the ads SDK (play-services-ads): its list of gads flags, each a key with a
// default value, and the call that loads the flag store for a context. The ads SDK is not rebuilt: the
// defaults stay in force.
package app.core;

import android.content.Context;

public final class ConfigKeys {
    // ---- flags read straight through a flag store ----
    public static final ConfigFlag ASYNC_CACHE = ConfigFlag.ofBoolean("gads:cache:async", false);
    public static final ConfigFlag PERIODIC_REFRESH = ConfigFlag.ofBoolean("gads:cache:periodic_refresh", false);
    public static final ConfigFlag RETURN_STALE = ConfigFlag.ofBoolean("gads:cache:return_stale", false);
    public static final ConfigFlag REPORT_STALE = ConfigFlag.ofBoolean("gads:cache:report_stale", false);
    public static final ConfigFlag BACKGROUND_LIMIT = ConfigFlag.ofLong(0L, "gads:app_session:background_limit_ms");
    public static final ConfigFlag BYPASS_CHECK = ConfigFlag.ofBoolean("gads:play_services_check:bypass", false);
    public static final ConfigFlag PAID_V1_ENABLED = ConfigFlag.ofBoolean("gads:paid_v1:enabled", false);
    public static final ConfigFlag PAID_V1_ALTERNATE_ENABLED = ConfigFlag.ofBoolean("gads:paid_v1_alternate:enabled", false);
    public static final ConfigFlag PAID_V1_TIMEOUT = ConfigFlag.ofLong(2000L, "gads:paid_v1:timeout_ms");
    public static final ConfigFlag PECR_EVENTS_ENABLED = ConfigFlag.ofBoolean("gads:pecr_events:enabled", false);
    public static final ConfigFlag SCREEN_RECEIVER_ENABLED = ConfigFlag.ofBoolean("gads:screen_receiver:enabled", false);
    public static final ConfigFlag SCREEN_RECEIVER_API33 = ConfigFlag.ofBoolean("gads:screen_receiver:api33", true);
    public static final ConfigFlag TOPICS_ENABLED = ConfigFlag.ofBoolean("gads:topics:enabled", false);
    public static final ConfigFlag TOPICS_SKIP_ON_RESTRICTED_REQUEST = ConfigFlag.ofBoolean("gads:topics:skip_restricted", true);
    public static final ConfigFlag TOPICS_PACKAGE_ALLOWLIST_ENABLED = ConfigFlag.ofBoolean("gads:topics:allowlist:enabled", false);
    public static final ConfigFlag TOPICS_MIN_CLIENT_VERSION = ConfigFlag.ofInt("gads:topics:min_client_version", 0);
    public static final ConfigFlag TOPICS_MIN_SDK = ConfigFlag.ofInt("gads:topics:min_sdk", 33);
    public static final ConfigFlag TOPICS_PACKAGE_ALLOWLIST = ConfigFlag.ofString("gads:topics:allowlist", "");
    public static final ConfigFlag TOPICS_TIMEOUT_MS = ConfigFlag.ofInt("gads:topics:timeout_ms", 1000);
    public static final ConfigFlag USE_QUEUE = ConfigFlag.ofBoolean("gads:network_request:use_queue", false);
    public static final ConfigFlag WEBVIEW_MAX_RETRIES = ConfigFlag.ofInt("gads:webview:max_retries", 0);
    public static final ConfigFlag normalizeTimingFlag = ConfigFlag.ofBoolean("gads:timing:normalize", false);
    public static final ConfigFlag parseTimingFlag = ConfigFlag.ofBoolean("gads:timing:parse", false);
    public static final ConfigFlag filterPattern = ConfigFlag.ofString("gads:request_filter:pattern", "");
    public static final ConfigFlag flushDelayMillis = ConfigFlag.ofInt("gads:request_holder:flush_delay_ms", 1000);

    // ---- flags that callers hold in typed locals ----
    public static final ConfigFlag CHECK_TIMEOUT = ConfigFlag.ofLong(10000L, "gads:service_check:timeout_ms");
    public static final ConfigFlag LOCAL_OVERRIDE = ConfigFlag.ofBoolean("gads:service_check:local_override", false);
    public static final ConfigFlag FLAG_KEY = ConfigFlag.ofBoolean("gads:toggle_callback:enabled", false);
    public static final ConfigFlag PRELOAD_ASYNC = ConfigFlag.ofBoolean("gads:preload:async", false);
    public static final ConfigFlag RECORD_RESPONSE_INFO = ConfigFlag.ofBoolean("gads:response_info:record", false);
    public static final ConfigFlag SKIP_OVERLAY_ID = ConfigFlag.ofBoolean("gads:overlay_id:skip", false);
    public static final ConfigFlag WEBVIEW_RETRY_ENABLED = ConfigFlag.ofBoolean("gads:webview:retry", false);
    public static final ConfigFlag bannerAdUnitPattern = ConfigFlag.ofString("gads:banner:ad_unit_pattern", "");
    public static final ConfigFlag clientParamFlag = ConfigFlag.ofString("gads:client:param", "");
    public static final ConfigFlag viewTrackingFlag = ConfigFlag.ofBoolean("gads:view_tracking:enabled", false);
    public static final ConfigFlag scionEventFlag = ConfigFlag.ofBoolean("gads:scion_events:enabled", false);
    public static final ConfigKey VISIBILITY_CHECK = ConfigKey.ofBoolean("gads:visibility_check:enabled", false);
    public static final ConfigFlag OMID_DISPLAY = ConfigFlag.ofBoolean("gads:omid:native_display_report", false);

    private ConfigKeys() {
    }

    /** Loads the flag store for the context. The stand-in keeps the defaults, so there is nothing to load. */
    public static void init(Context context) {
    }

    public static void initialize(Context context) {
        init(context);
    }
}
