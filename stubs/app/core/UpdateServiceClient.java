// Stand-in for a renamed class of Play Core (the in-app update service client). The Play Store's update service is not rebuilt: the client is bound to a plain stand-in of it that answers every request for update information with "no update available" (see storeAnswer).
package app.core;

/** Client of the Play Store's in-app update service. */
public class UpdateServiceClient {
    public static final PlayCoreLogger logger = new PlayCoreLogger("AppUpdateService");

    /**
     * What the store's stand-in answers: null, no update available. Only a test's own call sets
     * it (the update the store would offer); the app never does.
     */
    public static volatile AppUpdateInfo storeAnswer;

    /** Binding to the store's update service (its stand-in); calls are posted to its handler. */
    public ServiceBinding binding = new ServiceBinding();

    /** The store's answer to requestUpdateInfo for the package: a fresh copy each time. */
    public AppUpdateInfo answer(String packageName) {
        AppUpdateInfo offered = storeAnswer;
        AppUpdateInfo info = new AppUpdateInfo();
        if (offered != null) {
            info.updateAvailability = offered.updateAvailability;
            info.installStatus = offered.installStatus;
            info.availableVersionCode = offered.availableVersionCode;
            info.immediateIntent = offered.immediateIntent;
            info.flexibleIntent = offered.flexibleIntent;
        }
        return info;
    }
}
