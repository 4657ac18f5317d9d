// Stand-in for a renamed interface of the ads SDK (play-services-ads): told that its JavaScript engine loaded.
package app.core;

public interface EngineLoadedListener {

    void onEngineLoaded();
}
