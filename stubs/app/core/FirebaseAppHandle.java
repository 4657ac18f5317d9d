// Stand-in for a renamed class of Firebase (firebase-common): FirebaseApp (its options and deleted check).
package app.core;

public class FirebaseAppHandle {

    /** The app's options. */
    public static final class Options {
        public final String applicationId;

        public Options(String applicationId) {
            this.applicationId = applicationId;
        }
    }

    public final android.content.Context applicationContext;
    public final Options options;
    public boolean deleted;

    public FirebaseAppHandle(android.content.Context applicationContext, Options options) {
        this.applicationContext = applicationContext;
        this.options = options;
    }

    public void checkNotDeleted() {
        if (this.deleted) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }
}
