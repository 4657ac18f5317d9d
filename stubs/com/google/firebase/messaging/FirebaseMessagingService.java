// Stand-in for the Firebase Cloud Messaging class com.google.firebase.messaging.FirebaseMessagingService.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.core.PushMessage;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Base of the app's push service. Subclasses get each message through {@link #c} and each new
 * registration token through {@link #d}. Each start intent is handled on a background thread;
 * the service stops itself when the last one is done. This build has no Play services connection,
 * so only token intents ({@code com.google.firebase.messaging.NEW_TOKEN}) are delivered.
 */
public class FirebaseMessagingService extends Service {
    static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";

    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Object lock = new Object();
    private int runningTasks;
    private int lastStartId;

    /** Called for each received message (onMessageReceived). */
    public void c(PushMessage message) {
    }

    /** Called when a new registration token was issued (onNewToken). */
    public void d(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        synchronized (lock) {
            lastStartId = startId;
            runningTasks++;
        }
        executor.execute(() -> {
            try {
                if (intent != null && ACTION_NEW_TOKEN.equals(intent.getAction())) {
                    d(intent.getStringExtra("token"));
                }
            } finally {
                synchronized (lock) {
                    runningTasks--;
                    if (runningTasks == 0) {
                        stopSelfResult(lastStartId);
                    }
                }
            }
        });
        return START_REDELIVER_INTENT;
    }

    @Override
    public void onDestroy() {
        executor.shutdown();
        super.onDestroy();
    }
}
