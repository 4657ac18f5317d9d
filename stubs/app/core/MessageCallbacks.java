// Stand-in for a renamed interface of the ads SDK (play-services-ads): the message callbacks of a full-screen ad.
package app.core;

public interface MessageCallbacks {
    void onMessage(EventBase event);

    void onDataReceived(EventBase event);
}
