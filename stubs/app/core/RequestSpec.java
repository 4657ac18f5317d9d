// Stand-in for a renamed class of the ads SDK (play-services-ads): the spec of a request an overlay is built for.
package app.core;

/** A request spec; the callers only pass it on. */
public class RequestSpec {
}
