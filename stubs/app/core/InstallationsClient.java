// Stand-in for a renamed class of Firebase Installations: FirebaseInstallations. Not rebuilt: no installation
// id or token can be obtained, so both tasks fail.
package app.core;

public class InstallationsClient implements InstallationsApi {

    public ValueWrapper getId() {
        return Options.forException(new IllegalStateException("Firebase Installations is not available"));
    }

    public ValueWrapper getToken() {
        return Options.forException(new IllegalStateException("Firebase Installations is not available"));
    }
}
