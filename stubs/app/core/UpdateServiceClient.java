// Stand-in for a renamed class of Play Core (the in-app update service client): the Play Store update service is not rebuilt, so there is never a binding and every request ends with error -9 (API not available).
package app.core;

/** Client of the Play Store's in-app update service; {@link #binding} stays null. */
public class UpdateServiceClient {
    public static final PlayCoreLogger logger = new PlayCoreLogger("AppUpdateService");

    /** Binding to the update service; null, so callers report "API not available". */
    public ServiceBinding binding;
}
