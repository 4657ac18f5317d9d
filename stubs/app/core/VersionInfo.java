// Stand-in for a renamed class of the ads SDK (play-services-ads): VersionInfoParcel, the SDK version an ad request reports.
package app.core;

/** The SDK version: its parts and the "afma-sdk-a-v..." string built from them. */
public final class VersionInfo {
    public final int buddyApkVersion;
    public final int clientJarVersion;
    public final boolean isClientJar;
    public final boolean isLiteSdk;
    public final String version;

    public VersionInfo(int buddyApkVersion, int clientJarVersion, boolean isClientJar, boolean isLiteSdk) {
        this.buddyApkVersion = buddyApkVersion;
        this.clientJarVersion = clientJarVersion;
        this.isClientJar = isClientJar;
        this.isLiteSdk = isLiteSdk;
        this.version = "afma-sdk-a-v" + buddyApkVersion + "." + clientJarVersion + "."
                + (isClientJar ? "0" : isLiteSdk ? "2" : "1");
    }
}
