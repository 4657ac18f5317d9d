// Stand-in for a renamed interface of the ads SDK (play-services-ads): an ad event listener with one event call.
package app.core;

public interface PresenterOwner {
    void dispatchEvent();
}
