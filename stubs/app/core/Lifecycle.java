// Stand-in for a renamed interface of the ads SDK (play-services-ads): the lifecycle callbacks of an ad overlay.
package app.core;

/** Lifecycle of an ad overlay. */
public interface Lifecycle {
    void onPause();

    void onVisibilityChanged(int visibility);

    void onResume();

    void onDestroy();

    void onStart();

    void onDetach();
}
