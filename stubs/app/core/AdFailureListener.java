// Stand-in for a renamed interface of the ads SDK (play-services-ads): told that an ad failed to load.
package app.core;

public interface AdFailureListener {

    void onAdFailed(AdEvent event);
}
