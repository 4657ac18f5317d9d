// Stand-in for a renamed interface of the ads SDK (play-services-ads): an ad's event listener.
package app.core;

public interface AdEventListener {
}
