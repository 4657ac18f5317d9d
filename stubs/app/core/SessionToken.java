// Stand-in for a renamed class of the bundled libraries: the id of a session to attach to.
package app.core;

/** The id of a session. */
public final class SessionToken {
    public final String id;

    public SessionToken(String id) {
        this.id = id;
    }
}
