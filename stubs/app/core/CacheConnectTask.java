// Stand-in for R8-merged runnables of the ads SDK (kind 0: connects the cache client once the app is in front). Not rebuilt.
package app.core;

public final class CacheConnectTask implements Runnable {
    public final int kind;
    public final Object owner;

    public CacheConnectTask(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        if (this.owner instanceof TaggedHolder2) {
            ((TaggedHolder2) this.owner).connect();
        }
    }
}
