// Stand-in for a renamed class of the ads SDK's viewability measurement (OMID): the bridge to an ad session's web view.
package app.core;

/** The object the session's calls go to, and the session id. */
public class SessionBridge {
    public final String id;
    private final Object target;

    public SessionBridge(Object target, String id) {
        this.target = target;
        this.id = id;
    }

    public final Object target() {
        return this.target;
    }
}
