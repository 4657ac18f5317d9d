// Stand-in for a renamed interface of the ads SDK (play-services-ads): the ad lifecycle listener (create, start, destroy).
package app.core;

public interface LifecycleObserver {
    void onStart();

    default void onCreate() {
    }

    default void onDestroy() {
    }
}
