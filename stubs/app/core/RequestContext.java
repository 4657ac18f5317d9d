// Stand-in for a renamed class of the ads SDK (play-services-ads): the context a JSON HTTP request is made in.
package app.core;

public final class RequestContext {
}
