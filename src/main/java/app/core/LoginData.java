package app.core;

/**
 * Data of a login, in the forms the app passes it around:
 *
 * <ul>
 *   <li>the answer of a login request: {@link #success}, the server status ({@link #apiResult}) and
 *       the session it opened ({@link #userId}, {@link #systemId}, {@link #token}, {@link #ident});</li>
 *   <li>the signed-in state kept by a service container ({@link #loggedIn}, {@link #user},
 *       {@link #account}, {@link #session});</li>
 *   <li>the names shown in the "logged in" event ({@link #accountName}, {@link #systemName});</li>
 *   <li>the screen or handler that waits for it ({@link #fragment}, {@link #handler}).</li>
 * </ul>
 *
 * <p>The decompiled code reads the token also as {@link #accessToken} and the ident as
 * {@link #userIdent}; the login request fills both names.
 */
public class LoginData {
    public boolean success;
    public Object apiResult;
    public Object userId;
    public Object systemId;
    public Object token;
    public Object accessToken;
    public Object ident;
    public Object userIdent;

    public boolean loggedIn;
    public Object user;
    public Object account;
    public Object session;

    public Object accountName;
    public Object systemName;

    public Object fragment;
    public Object handler;

    public LoginData() {
    }
}
