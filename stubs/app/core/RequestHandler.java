// Stand-in for a renamed interface of the ads SDK (play-services-ads): the handler of an ad request (held by its request info).
package app.core;

/** Handles an ad request; the callers only pass it on. */
public interface RequestHandler {
}
