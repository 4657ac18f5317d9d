package app.core;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

/**
 * Base of the app's foreground services (motion sensor, WebRTC, nearby broadcaster, screen saver).
 *
 * <p>The service is in the foreground with its notification from {@link #onCreate()} to
 * {@link #onDestroy()}; {@link #updateNotification()} shows the notification again after its content
 * changed. Each start command is handed to {@link #onServiceCommand(int, Intent)}.
 */
public abstract class AppContext extends Service {
    public NotificationManager notificationManager;

    /** Id of the service's notification. */
    public abstract int getNotificationId();

    /** Builds the service's notification from its current state. */
    public abstract Notification buildNotification();

    @Override
    public void onCreate() {
        super.onCreate();
        this.notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        startForeground(getNotificationId(), buildNotification());
    }

    @Override
    public void onDestroy() {
        stopForeground(STOP_FOREGROUND_REMOVE);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        onServiceCommand(startId, intent == null ? new Intent() : intent);
        return START_NOT_STICKY;
    }

    /**
     * A start command arrived. The services override one of the three names; each one forwards to
     * the next, the last does nothing.
     */
    public void onServiceCommand(int startId, Intent intent) {
        handleStartCommand(startId, intent);
    }

    /** Next name of {@link #onServiceCommand(int, Intent)}. */
    public void handleStartCommand(int startId, Intent intent) {
        onStart(startId, intent);
    }

    /** Next name of {@link #onServiceCommand(int, Intent)}. */
    public void onStart(int startId, Intent intent) {
    }

    /** Shows the notification again with the service's current state. */
    public final void updateNotification() {
        NotificationManager manager = this.notificationManager;
        if (manager != null) {
            manager.notify(getNotificationId(), buildNotification());
        }
    }

    /** The services are started, not bound; binding returns nothing unless a service overrides it. */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
