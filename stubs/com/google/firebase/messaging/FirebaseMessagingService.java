// Stand-in for the Firebase Cloud Messaging class com.google.firebase.messaging.FirebaseMessagingService.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import app.core.AppInstance;
import app.core.PushMessage;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Base of the app's push service. Subclasses get each message through {@link #c} and each new
 * registration token through {@link #d}. Each start intent is handled on a background thread;
 * the service stops itself when the last one is done. As in the library, a message comes as an
 * intent of action {@code com.google.android.c2dm.intent.RECEIVE} whose extras are the message
 * (data fields and the google.* fields), a new token as {@code com.google.firebase.messaging.NEW_TOKEN}
 * with the extra "token". This build has no Play services connection: whoever stands for the
 * push host (a test, the server replacement's queued pushes) starts the service with such intents.
 */
public class FirebaseMessagingService extends Service {
    static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";
    static final String ACTION_RECEIVE = "com.google.android.c2dm.intent.RECEIVE";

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
                    // The library keeps an issued token in its store before the service is told.
                    String token = intent.getStringExtra("token");
                    FirebaseMessaging.store(this).saveToken(AppInstance.DEFAULT_APP_NAME, token);
                    d(token);
                } else if (intent != null && ACTION_RECEIVE.equals(intent.getAction())) {
                    // A data message ("gcm", or no type); deleted/sent/error events are not messages.
                    String type = intent.getStringExtra("message_type");
                    if (type == null || "gcm".equals(type)) {
                        Bundle extras = intent.getExtras() == null ? new Bundle() : intent.getExtras();
                        c(new PushMessage(extras));
                    }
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
