// Stand-in for a renamed class of Firebase Crashlytics: the app id and version the settings are fetched for.
package app.core;

public final class AccountScope {
    public final String appId;
    public final AppVersionInfo versionInfo;

    public AccountScope(String appId, AppVersionInfo versionInfo) {
        this.appId = appId;
        this.versionInfo = versionInfo;
    }
}
