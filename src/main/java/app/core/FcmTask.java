/*
 * Runs one of two Firebase Messaging maintenance jobs, chosen by mode. Mode 0 runs
 * refreshTokenIfNeeded. Any other mode first initializes the proxy, then on API 29 and up sends
 * the current g() value as proxy_retention when the stored preference is missing or different. It
 * finally calls e() if g() holds.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessaging;

import java.io.IOException;

public final class FcmTask implements Runnable {
    public final int mode;
    public final FirebaseMessaging messaging;

    public FcmTask(FirebaseMessaging firebaseMessaging, int i) {
        this.mode = i;
        this.messaging = firebaseMessaging;
    }

    private final void refreshTokenIfNeeded() {
        FirebaseMessaging firebaseMessaging = this.messaging;
        if (firebaseMessaging.e.isAutoInitEnabled() && firebaseMessaging.i(firebaseMessaging.d())) {
            // The check of i and the call to h(0L) both happen under the messaging object's lock,
            // so concurrent tasks cannot interleave between them.
            synchronized (firebaseMessaging) {
                if (!firebaseMessaging.i) {
                    firebaseMessaging.h(0L);
                }
            }
        }
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                refreshTokenIfNeeded();
                return;
            default: {
                FirebaseMessaging firebaseMessaging = this.messaging;
                Context context = firebaseMessaging.b;
                ProxyInitializer.initialize(context);
                final boolean g = firebaseMessaging.g();
                if (Build.VERSION.SDK_INT >= 29) {
                    SharedPreferences preferences = ProxyPreferences.get(context);
                    // When the stored value already matches, no request is made on this run.
                    if (!preferences.contains("proxy_retention") || preferences.getBoolean("proxy_retention", false) != g) {
                        RpcClient rpcClient = (RpcClient) firebaseMessaging.c.secondary;
                        ValueWrapper result;
                        // Below this version code no request is sent, and the listener instead
                        // gets a result failed with a SERVICE_NOT_AVAILABLE IOException.
                        if (rpcClient.metadata.getVersionCode() >= 241100000) {
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("proxy_retention", g);
                            IpcClient ipcClient = IpcClient.getInstance(rpcClient.context);
                            int requestId;
                            synchronized (ipcClient) {
                                // Ids are taken under the client's lock, so concurrent senders
                                // never share one.
                                requestId = ipcClient.nextRequestId++;
                            }
                            result = ipcClient.send(new IpcRequest(requestId, 4, bundle, 0));
                        } else {
                            result = Options.forException(new IOException("SERVICE_NOT_AVAILABLE"));
                        }
                        // Both outcomes reach ProxyRetentionCallback with the context and the
                        // value that was sent.
                        result.addListener(new CallbackRunner(1), new ProxyRetentionCallback(context, g));
                    }
                }
                if (firebaseMessaging.g()) {
                    firebaseMessaging.e();
                    return;
                }
                return;
            }
        }
    }
}
