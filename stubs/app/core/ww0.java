// Stand-in for a renamed class of the ads SDK (play-services-ads): the event of an ad load response.
package app.core;

/** A load event; the callers only pass it on. */
public class ww0 {
}
