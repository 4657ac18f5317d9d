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

    /** The first app made, which is the default one; see {@link #getDefault()}. */
    private static FirebaseAppHandle defaultApp;

    public final android.content.Context applicationContext;
    public final Options options;
    /** The app's name; the default app's is "[DEFAULT]". */
    public final String name = AppInstance.DEFAULT_APP_NAME;
    public boolean deleted;

    public FirebaseAppHandle(android.content.Context applicationContext, Options options) {
        this.applicationContext = applicationContext;
        this.options = options;
        synchronized (FirebaseAppHandle.class) {
            if (defaultApp == null) {
                defaultApp = this;
            }
        }
    }

    /**
     * The default app (FirebaseApp.getInstance()): the one the init provider set up
     * ({@link AppRegistry}); fails before it was initialized.
     */
    public static synchronized FirebaseAppHandle getDefault() {
        if (defaultApp == null) {
            AppRegistry app = AppRegistry.getInstance();
            new FirebaseAppHandle(app.context, new Options(app.options.applicationId));
        }
        return defaultApp;
    }

    public void checkNotDeleted() {
        if (this.deleted) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }
}
