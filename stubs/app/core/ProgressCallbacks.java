// Stand-in for a renamed interface of the ads SDK (play-services-ads): the progress callback of a full-screen ad.
package app.core;

public interface ProgressCallbacks {
    void onProgress();
}
