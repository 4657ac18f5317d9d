// Stand-in for a renamed interface of the ads SDK (play-services-ads): listener for the telemetry events of an ad session.
package app.core;

public interface TelemetryListener {
    void onMessage(MessageEvent code, String first, String second);

    void onEnabledChanged(boolean enabled);

    void onVisibilityChanged(boolean shown);

    void onFlush();
}
