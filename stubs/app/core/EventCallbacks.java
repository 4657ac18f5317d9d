// Stand-in for a renamed interface of the ads SDK (play-services-ads): the event callback of a full-screen ad.
package app.core;

public interface EventCallbacks {
    void dispatchEvent(CallbackEvent event, String first, String second);
}
