// Stand-in for a renamed interface of the ads SDK (play-services-ads): something set up on first use.
package app.core;

public interface InitializerHolder {

    void ensureInitialized();
}
