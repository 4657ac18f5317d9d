/*
 * Exposes one ApiInfo named "Auth.GOOGLE_SIGN_IN_API", built with its settings and logger at class
 * load.
 */
package app.core;

public abstract class GoogleSignInApi {
    public static final ApiInfo GOOGLE_SIGN_IN_API;

    static {
        Logger3 logger = new Logger3(6);
        ClientSettings settings = new ClientSettings(7);
        GOOGLE_SIGN_IN_API = new ApiInfo("Auth.GOOGLE_SIGN_IN_API", settings, logger);
    }
}
