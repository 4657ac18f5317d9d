// Stand-in for a renamed interface of the ads SDK (play-services-ads): the listener told when an ad stops.
package app.core;

public interface StopObserver {
    void onStop();
}
