// Stand-in for a renamed class of the ads SDK (play-services-ads): the policy set on a request's options.
package app.core;

/** Policy of a request's options; the callers only hold it. */
public class SecurityPolicy {
}
