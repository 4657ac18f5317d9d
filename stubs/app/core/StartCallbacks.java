// Stand-in for a renamed interface of the ads SDK (play-services-ads): the start/stop callbacks of a full-screen ad.
package app.core;

public interface StartCallbacks {
    void onStarted();

    void onStopped();
}
