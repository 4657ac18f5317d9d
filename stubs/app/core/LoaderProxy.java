// Stand-in for a renamed interface of the ads SDK (play-services-ads): the remote ads client a client creator returns.
package app.core;

/** The ads client; the callers only hold it. */
public interface LoaderProxy {
}
