// Stand-in for the Firebase Cloud Messaging class com.google.firebase.messaging.FirebaseMessaging.
package com.google.firebase.messaging;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import app.core.AppInstance;
import app.core.FirebaseAppHandle;
import app.core.TabSession;
import app.core.TaggedHolder2;
import app.core.MessagingStore;

import java.io.IOException;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Firebase Cloud Messaging for one Firebase app: token fetching, token sync and the auto-init
 * setting. This build has no Play services connection ({@link #c} is null): the token is the one
 * stored when the push host issued it (a NEW_TOKEN start of the messaging service); without one,
 * fetching fails with SERVICE_NOT_AVAILABLE, as the library does without Play services.
 */
public class FirebaseMessaging {
    /** The token store (the library's Store); none is kept here. */
    public static MessagingStore k;

    private static final Map<Object, FirebaseMessaging> INSTANCES = new IdentityHashMap<>();

    public final AppInstance firebaseApp;
    public final Context b;
    /** The Play services RPC (GmsRpc, the app's TaggedHolder2 kind 6); null in this build. */
    public final TaggedHolder2 c;
    /** The auto-init setting (the library's AutoInit is the app's TabSession). */
    public final TabSession e;
    /** Runs token requests. */
    public final ScheduledExecutorService f;
    /** True while a token sync is scheduled or running. */
    public boolean i;

    FirebaseMessaging(AppInstance app, Object autoInitSubscriber) {
        app.checkAlive();
        this.firebaseApp = app;
        this.b = app.context;
        this.c = null;
        this.e = new TabSession(autoInitSubscriber, null, this, false);
        this.f = Executors.newSingleThreadScheduledExecutor();
        synchronized (INSTANCES) {
            INSTANCES.put(app, this);
        }
    }

    /** Returns the instance of the given Firebase app, made on first use (the app's component). */
    public static FirebaseMessaging getInstance(FirebaseAppHandle app) {
        app.checkNotDeleted();
        synchronized (INSTANCES) {
            FirebaseMessaging messaging = INSTANCES.get(app);
            if (messaging == null) {
                messaging = new FirebaseMessaging(new AppInstance(app.applicationContext, app.name, app.options.applicationId), null);
                INSTANCES.put(app, messaging);
            }
            return messaging;
        }
    }

    /** The token store of the context's app (the library's Store). */
    public static synchronized MessagingStore store(Context context) {
        k = new MessagingStore(context.getApplicationContext());
        return k;
    }

    /** Returns the registration token, fetching it if needed (blockingGetToken). */
    public String a() throws IOException {
        Object token = d();
        if (!i(token)) {
            return (String) token;
        }
        // Without the Play services RPC no token can be requested.
        throw new IOException("SERVICE_NOT_AVAILABLE");
    }

    /**
     * Returns the stored token without starting a sync: the one last issued to this app (the push
     * host stand-in stores it before it tells the messaging service, see FirebaseMessagingService).
     */
    public Object d() {
        return store(b).getToken(firebaseApp.name);
    }

    /** Whether a stored token must be fetched again: a missing one always must. */
    public boolean i(Object token) {
        return token == null;
    }

    /** Schedules one token sync after the given delay (in seconds). */
    public synchronized void h(long delaySeconds) {
        i = true;
        f.schedule(() -> {
            try {
                a();
            } catch (IOException failed) {
                // No token: it is fetched again at the next sync.
            } finally {
                synchronized (FirebaseMessaging.this) {
                    i = false;
                }
            }
        }, delaySeconds, TimeUnit.SECONDS);
    }

    /** Whether notifications proxied through Play services are to be kept (Android 10+). */
    public boolean g() {
        if (Build.VERSION.SDK_INT < 29) {
            return false;
        }
        NotificationManager manager = (NotificationManager) b.getSystemService(NotificationManager.class);
        return manager != null && "com.google.android.gms".equals(manager.getNotificationDelegate());
    }

    /** Fetches notifications proxied through Play services; there is no Play services RPC here. */
    public void e() {
        // Nothing to fetch without the RPC (c is null).
    }
}
