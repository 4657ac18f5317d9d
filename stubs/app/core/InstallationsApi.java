// Stand-in for a renamed interface of Firebase Installations: FirebaseInstallationsApi.
package app.core;

public interface InstallationsApi {
}
