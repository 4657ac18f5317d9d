// Stand-in for the Google Mobile Ads class com.google.android.gms.ads.MobileAds.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.IBinder;

import app.core.InitializationListener;
import app.core.NoOpInitializer;
import app.core.SettingsManagerBase;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Entry point of the ads SDK. As in the SDK, initialize gives the mobile-ads settings manager a
 * status listener and starts it. The remote manager is made by Play services, which this host does
 * not have, so the SDK's fallback is used: the bundled no-op manager (NoOpInitializer) skips the
 * initialization and reports an empty adapter list on the main thread, which completes it.
 */
public class MobileAds {
    private static final Object lock = new Object();
    private static final List<OnInitializationCompleteListener> listeners = new ArrayList<>();
    private static SettingsManagerBase settingsManager;
    private static boolean initializing;
    private static boolean initialized;

    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        synchronized (lock) {
            if (initialized) {
                if (listener != null) {
                    listener.onInitializationComplete(getInitializationStatus());
                }
                return;
            }
            if (listener != null) {
                listeners.add(listener);
            }
            if (initializing) {
                return;
            }
            if (context == null) {
                throw new IllegalArgumentException("Context cannot be null.");
            }
            initializing = true;
            settingsManager = new NoOpInitializer();
            settingsManager.setListener(new StatusListener());
            settingsManager.onInitializationSkipped();
        }
    }

    /** The adapters' statuses as the settings manager reports them. */
    public static InitializationStatus getInitializationStatus() {
        synchronized (lock) {
            if (settingsManager == null) {
                throw new IllegalStateException("MobileAds.initialize() must be called prior to getting initialization status.");
            }
            return toStatus(settingsManager.getStatuses());
        }
    }

    /** No mediation adapter is bundled: the manager here (the no-op one) reports none. */
    private static InitializationStatus toStatus(List statuses) {
        Map<String, Object> result = Collections.emptyMap();
        return () -> result;
    }

    /** Gets the statuses from the settings manager and completes the initialization. */
    private static final class StatusListener implements InitializationListener {
        @Override
        public void onInitializationComplete(List statuses) {
            List<OnInitializationCompleteListener> waiting;
            synchronized (lock) {
                initializing = false;
                initialized = true;
                waiting = new ArrayList<>(listeners);
                listeners.clear();
            }
            InitializationStatus status = toStatus(statuses);
            for (OnInitializationCompleteListener listener : waiting) {
                listener.onInitializationComplete(status);
            }
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
