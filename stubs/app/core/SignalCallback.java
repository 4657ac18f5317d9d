// Stand-in for a renamed callback of the ads SDK (play-services-ads): outcome of preparing the signal web view.
package app.core;

public interface SignalCallback {

    void onWebViewReady(Object value);

    void onSignalError(Throwable th);
}
