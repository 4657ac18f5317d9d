// Stand-in for a renamed runnable of Play services base: GoogleApiManager.zabq's sign-out completion (disconnects the client that was signed out).
package app.core;

/** The connection (an ApiConnection) whose client was signed out. */
public class SignOutTask {
    public final Object connection;

    public SignOutTask(ApiConnection connection) {
        this.connection = connection;
    }
}
