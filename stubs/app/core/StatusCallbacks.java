// Stand-in for a renamed interface of the ads SDK (play-services-ads): the error/warning/cancel callbacks of a full-screen ad.
package app.core;

public interface StatusCallbacks {
    void onError();

    void onWarning();

    void onCancelled();
}
