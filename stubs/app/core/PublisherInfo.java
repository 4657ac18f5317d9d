// Stand-in for a renamed class of the ads SDK (play-services-ads): publisher information a signal source is made with.
package app.core;

/** Publisher information; the callers only pass it on. */
public class PublisherInfo {
}
