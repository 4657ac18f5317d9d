// Stand-in for R8-merged path handlers of the ads SDK's web view (play-services-ads). Not rebuilt.
package app.core;

/** A handler registered for a path of an ad web view; kind picks its role, target receives the calls. */
public final class PathHandler {
    public final int kind;
    public final Object target;

    public PathHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
