// Stand-in for a renamed interface of the ads SDK (play-services-ads): AppEventListener.
package app.core;

/** Handles an app event (name and data) sent by an ad. */
public interface AppEventHandler {
    void handleAppEvent(String name, String data);
}
