package app.core;

/**
 * Data of a login, in the forms the app passes it around:
 *
 * <ul>
 *   <li>the answer of a login request: {@link #success}, the server status ({@link #apiResult}) and
 *       the session it opened ({@link #userId}, {@link #systemId}, {@link #token}, {@link #ident});</li>
 *   <li>the signed-in state kept by a service container ({@link #loggedIn}, {@link #user},
 *       {@link #account}, {@link #session});</li>
 *   <li>the screen or handler that waits for it ({@link #fragment}, {@link #handler}).</li>
 * </ul>
 */
public class LoginData {
    public boolean success;
    public Object apiResult;
    public Object userId;
    public Object systemId;
    public Object token;
    /** The account's ident, also the name the "logged in" event shows. */
    public Object ident;

    public boolean loggedIn;
    public Object user;
    public Object account;
    public Object session;

    public Object fragment;
    public Object handler;

    public LoginData() {
    }
}
