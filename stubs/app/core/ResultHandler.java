// Stand-in for a renamed interface of the ads SDK (play-services-ads): a handler registered under a key in the ad component's handler table.
package app.core;

/** Handler registered under a key; implementations are looked up by that key. */
public interface ResultHandler {
}
