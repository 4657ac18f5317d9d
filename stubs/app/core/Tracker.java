// Stand-in for a renamed R8-merged class of the ads SDK (play-services-ads): a per-kind service of its container.
package app.core;

public class Tracker {
    public final int kind;

    public Tracker(int kind) {
        this.kind = kind;
    }
}
