// Stand-in for Firebase Cloud Messaging's service base (com.google.firebase.messaging.FirebaseMessagingService), whose R8 names c/d the app's service overrides.
package app.core;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Base of the app's push message service. A delivered message goes to {@link #c(PushMessage)}, a
 * new registration token to {@link #d(String)}. Messages arrive as intents with the extras of the
 * message; the service handles one per start.
 */
public abstract class FirebaseMessagingService extends Service {
    /** A push message arrived (onMessageReceived). */
    public void c(PushMessage message) {
    }

    /** The registration token changed (onNewToken). */
    public void d(String token) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getExtras() != null) {
            String token = intent.getStringExtra("token");
            if (token != null && "com.google.firebase.messaging.NEW_TOKEN".equals(intent.getAction())) {
                d(token);
            } else {
                c(new PushMessage(intent.getExtras()));
            }
        }
        stopSelfResult(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
