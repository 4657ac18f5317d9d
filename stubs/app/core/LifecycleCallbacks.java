// Stand-in for a renamed interface of the ads SDK (play-services-ads): the pause/resume/idle callbacks of a full-screen ad.
package app.core;

public interface LifecycleCallbacks {
    void onPaused();

    void onResumed();

    void onIdle();
}
