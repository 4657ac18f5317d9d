// Stand-in for a renamed class of Firebase (firebase-common): FirebaseApp, its named instances and component lookup.
package app.core;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** A Firebase app of this process: its context, name, options and components. */
public final class AppRegistry {

    private static final String DEFAULT_APP_NAME = "[DEFAULT]";

    /** Guards {@link #instances}. */
    public static final Object lock = new Object();
    /** The initialized apps by name. */
    public static final Map<String, AppRegistry> instances = new HashMap<>();

    public final Context context;
    public final String name;
    public final AppOptions options;
    private final Map<Class<?>, Object> components = new ConcurrentHashMap<>();

    private AppRegistry(Context context, String name, AppOptions options) {
        this.context = context;
        this.name = name;
        this.options = options;
        // The components this copy registers: the crash reporter.
        this.components.put(CrashReporter.class, new CrashReporter());
    }

    /** The default app; throws when it was not initialized. */
    public static AppRegistry getInstance() {
        synchronized (lock) {
            AppRegistry app = instances.get(DEFAULT_APP_NAME);
            if (app == null) {
                throw new IllegalStateException("Default FirebaseApp is not initialized in this process. "
                        + "Make sure to call FirebaseApp.initializeApp(Context) first.");
            }
            return app;
        }
    }

    /** Initializes the default app with the options; it must not exist yet. */
    public static AppRegistry initialize(Context context, AppOptions options) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        synchronized (lock) {
            if (instances.containsKey(DEFAULT_APP_NAME)) {
                throw new IllegalStateException("FirebaseApp name [DEFAULT] already exists!");
            }
            AppRegistry app = new AppRegistry(appContext, DEFAULT_APP_NAME, options);
            instances.put(DEFAULT_APP_NAME, app);
            return app;
        }
    }

    /** The component of the given type, or null when none is registered. */
    public Object get(Class<?> type) {
        return this.components.get(type);
    }
}
