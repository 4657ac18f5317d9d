// Stand-in for a renamed class of a bundled library: holds a session that is started once its setup completes.
package app.core;

/**
 * Owns a session; the session is started when the work it waited for completes.
 */
public class SessionController {

    /** A session that can be started. */
    public interface Session {
        void start();
    }

    public final Session session;

    public SessionController(Session session) {
        this.session = session;
    }
}
