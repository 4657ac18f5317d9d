// Stand-in for a renamed interface of the ads SDK (play-services-ads): the configuration-change callback of a full-screen ad.
package app.core;

public interface ConfigCallbacks {
    void onConfigChanged(ConfigChange change);
}
