// Stand-in for a renamed class of the ads SDK (play-services-ads): the extras of an ad load request.
package app.core;

/** Load extras; the callers only pass them on. */
public class ge1 {
}
