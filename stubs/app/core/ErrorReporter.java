// Stand-in for a renamed interface of the ads SDK (play-services-ads): reports a failure back to the remote side.
package app.core;

public interface ErrorReporter {

    void reportError(Throwable error);
}
