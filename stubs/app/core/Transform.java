// Stand-in for a renamed R8-merged class of the ads SDK (play-services-ads): a small per-kind value transform.
package app.core;

public final class Transform {
    public final int kind;

    public Transform(int kind) {
        this.kind = kind;
    }
}
