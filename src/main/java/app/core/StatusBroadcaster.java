/*
 * Builds status bundles and sends them to registered client messengers. The builder constructor
 * copies a StatusBuilder into read-only collections. The service constructor wires a motion
 * controller, settings wrappers, a handler-backed Messenger and an empty LinkedList of clients.
 * buildState copies holding, remainingMs and scanMode into the published fields. buildStatusBundle
 * then puts them, the reason and a stored BLE setting into a Bundle, and broadcast sends it to
 * every client, dropping any client whose send fails.
 */
package app.core;

import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.Parcelable;
import android.os.RemoteException;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;

public final class StatusBroadcaster {
    public boolean paused;
    public final Object bleManagerHolder;
    public final Object blockedSet;
    public final Collection clients;
    public final Object config;
    public final Object controllerHolder;
    public final Parcelable messenger;
    /** The service's settings reader (an AppSettings) that the notification reads; null if built. */
    public final Object settings;
    public long pauseDurationMs = 0;
    public int bleError;
    public int reason;
    /**
     * Values the motion sensor service sets under other names before {@link #buildState}: whether
     * detection is held (paused), for how long, and the BLE scan mode (its error state).
     */
    public boolean holding;
    public long remainingMs;
    public int scanMode;

    public StatusBroadcaster(StatusBuilder statusBuilder) {
        // getClass fails at once on a null builder, before any field is read.
        statusBuilder.getClass();
        this.controllerHolder = statusBuilder.controller;
        this.bleManagerHolder = Collections.unmodifiableSet(statusBuilder.bleManagers);
        this.messenger = statusBuilder.messenger;
        Collections.unmodifiableMap(statusBuilder.extras);
        this.reason = statusBuilder.reason;
        this.clients = Collections.unmodifiableSet(statusBuilder.clientList);
        this.config = statusBuilder.config;
        this.blockedSet = Collections.unmodifiableSet(statusBuilder.blocked);
        this.paused = statusBuilder.paused;
        this.bleError = statusBuilder.bleError;
        this.settings = null;
    }

    public StatusBroadcaster(MotionController motionController, smsf motionSensorService, Looper looper, MotionDetector detector) {
        this.blockedSet = motionController;
        ApiInfo apiInfo = new ApiInfo(motionSensorService);
        this.controllerHolder = new TaggedWrapper(apiInfo);
        this.bleManagerHolder = new TaggedHolder(apiInfo);
        this.messenger = new Messenger(new CameraMessageHandler(this, looper, 4));
        ExecutorFactory.createExecutor(looper);
        this.clients = new LinkedList();
        this.paused = false;
        this.reason = 57;
        this.bleError = 0;
        this.config = detector;
        this.settings = new AppSettings(apiInfo);
    }

    /**
     * Sends one message to a single messenger; a RemoteException is logged and not rethrown.
     */
    public static void sendBundle(Bundle bundle, Messenger messenger) {
        Message obtain = Message.obtain();
        obtain.setData(bundle);
        try {
            messenger.send(obtain);
        } catch (RemoteException e) {
            CameraLogger.error("re", e);
        }
    }

    public Bundle buildStatusBundle(boolean first) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("first", first);
        bundle.putString("action", "CAMG|STATUS_CHANGED|IND");
        bundle.putBoolean("pause", this.paused);
        bundle.putLong("pauseDurationMs", this.pauseDurationMs);
        bundle.putInt("reason", this.reason);
        bundle.putInt("bleError", this.bleError);
        // bleManagerHolder must be the TaggedHolder made by the four-argument constructor, and its
        // store is loaded before the flag is read.
        TaggedHolder holder = (TaggedHolder) this.bleManagerHolder;
        ((ObjectWrapper) holder.store).ensureJsonLoaded();
        // bleActive mirrors the stored motion_sensor_pause_when_nearby setting and is false when
        // it is absent.
        bundle.putBoolean("bleActive", ((ObjectWrapper) holder.store).getBoolean("motion_sensor_pause_when_nearby", false));
        return bundle;
    }

    public void broadcast(Bundle bundle) {
        LinkedList linkedList = (LinkedList) this.clients;
        // Walking from the end lets a failing client be removed without shifting the clients not
        // yet visited.
        for (int i = linkedList.size() - 1; i >= 0; i--) {
            MessengerHolder messengerHolder = (MessengerHolder) linkedList.get(i);
            MessengerHolder target = (MessengerHolder) linkedList.get(i);
            target.getClass();
            Message obtain = Message.obtain();
            obtain.setData(bundle);
            try {
                target.messenger.send(obtain);
            } catch (RemoteException e) {
                CameraLogger.error("re", e);
                // A client whose messenger throws is dropped, so later broadcasts skip it.
                linkedList.remove(messengerHolder);
            }
        }
    }

    /** Takes over holding/remainingMs/scanMode and builds the status bundle. */
    public Bundle buildState(boolean first) {
        // The fields must be copied before buildStatusBundle reads them, or the bundle would carry
        // the previous values.
        this.paused = this.holding;
        this.pauseDurationMs = this.remainingMs;
        this.bleError = this.scanMode;
        return buildStatusBundle(first);
    }

    /** Same as {@link #broadcast(Bundle)}. */
    public void publish(Bundle bundle) {
        broadcast(bundle);
    }
}
