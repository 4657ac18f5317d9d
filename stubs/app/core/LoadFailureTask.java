// Stand-in for R8-merged runnables of the ads SDK (play-services-ads) that report a failed ad load. Not rebuilt.
package app.core;

/**
 * Kind 0: the app id is missing; kind 1: the ad unit id is missing. The stand-in only records the
 * reason: ads are not rebuilt, so there is no listener to tell.
 */
public final class LoadFailureTask implements Runnable {
    public final Object owner;
    public final int kind;
    public volatile boolean ran;

    public LoadFailureTask(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        ran = true;
    }
}
