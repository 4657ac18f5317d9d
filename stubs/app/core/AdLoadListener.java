// Stand-in for a renamed interface of the ads SDK (play-services-ads): the listener an ad loader hands the loaded ad to.
package app.core;

/** Takes the loaded ad; nothing by default. */
public interface AdLoadListener {
    default void deliver(ResultListener2 loadedAd) {
    }
}
