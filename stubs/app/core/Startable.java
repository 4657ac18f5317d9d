// Stand-in for a renamed interface of the ads SDK (play-services-ads): something that can be started.
package app.core;

public interface Startable {

    void start();
}
