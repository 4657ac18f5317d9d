// Stand-in for a renamed class of the ads SDK (play-services-ads): the clock its signal caches use.
package app.core;

/** The clock of a signal cache. */
public class CacheClock extends TimeSource {
}
