// Stand-in for a renamed class of the bundled Firebase Crashlytics: the app's build and display versions.
package app.core;

public final class AppVersionInfo {
    public final String buildVersion;
    public final String displayVersion;

    public AppVersionInfo(String buildVersion, String displayVersion) {
        this.buildVersion = buildVersion;
        this.displayVersion = displayVersion;
    }
}
