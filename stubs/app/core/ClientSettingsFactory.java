// Stand-in for a renamed class of Play services (play-services-basement): GmsClientSupervisor, the shared
// supervisor of service connections that a GMS client is built with.
package app.core;

import android.content.Context;

/** One supervisor per process, kept with the application context. */
public final class ClientSettingsFactory {
    private static final Object LOCK = new Object();
    private static ClientSettingsFactory instance;

    public final Context context;

    private ClientSettingsFactory(Context context) {
        this.context = context;
    }

    /** The process-wide supervisor, made on first use from the context's application context. */
    public static ClientSettingsFactory forContext(Context context) {
        synchronized (LOCK) {
            if (instance == null) {
                instance = new ClientSettingsFactory(context.getApplicationContext());
            }
            return instance;
        }
    }
}
