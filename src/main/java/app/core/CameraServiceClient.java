/*
 * Talks to a camera service in one of three modes, chosen by the constructor, and the same untyped
 * fields hold different objects in each mode. Legacy mode (0) binds to CameraContext and exchanges
 * Bundle requests over Messengers. Mode 2 listens for a logged-out broadcast and re-checks login
 * every 20 seconds, calling reconnect when the stored token no longer matches. Mode 1 keeps a
 * listener set and dispatches state changes on an executor. register must run before unregister,
 * which undoes whichever set-up register chose.
 */
package app.core;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Size;
import android.view.Surface;

import java.util.Objects;

import java.util.LinkedHashSet;
import java.util.List;

/**
 * A connector to the camera service.
 */
public abstract class CameraServiceClient {
    /**
     * Mode value set by the constructor that takes a Context, a Looper and a String; register and
     * unregister branch on it.
     */
    public static final int MODE_LEGACY = 0;
    /**
     * 0, 1 or 2, depending on the constructor used, and fixed after that.
     */
    public final int mode;
    public final Context context;
    /**
     * Legacy mode: the String given to the constructor. Mode 2: compared with getAppStyle in
     * scheduleCheck. Mode 1: the last value accepted by updateState.
     */
    public Object token;
    /**
     * TaggedHolder in mode 2, ConnectionState in legacy mode, and a LinkedHashSet of listeners in
     * mode 1.
     */
    public final Object connector;
    /**
     * EventReceiver in mode 2 and the executor wrapper in mode 1. Legacy mode leaves it null, so
     * sendRequest sends nothing until a Messenger is stored here.
     */
    public Object callback;
    /**
     * Handler in mode 2 and the reply Messenger in legacy mode. In mode 1 it is a plain Object
     * used only as the lock in updateState.
     */
    public final Object messenger;

    public CameraServiceClient(ContextWrapper context, Looper looper) {
        mode = 2;
        this.context = context;
        this.messenger = new Handler(looper);
        this.callback = new EventReceiver(5, this);
        this.connector = new TaggedHolder(new ApiInfo(context));
    }

    public void onStart() {}

    public void onError(int i) {}

    public void onStatus(int i) {}

    /**
     * Sends a settings-change request that carries requestId and cameraId but no resolution key.
     */
    public void changeCameraId(String requestId, String cameraId) {
        Bundle data = new Bundle();
        data.putString("action", "CAMG|CHANGE_CAMERA_SETTINGS|REQ");
        data.putString("requestId", requestId);
        data.putString("cameraId", cameraId);
        sendRequest(data);
    }

    public void changeResolution(String requestId, Size newResolution) {
        Bundle data = new Bundle();
        data.putString("action", "CAMG|CHANGE_CAMERA_SETTINGS|REQ");
        data.putString("requestId", requestId);
        // Size.toString gives width, then x, then height; for example, a 1920 by 1080 size is sent
        // as "1920x1080".
        data.putString("resolution", newResolution.toString());
        sendRequest(data);
    }

    /**
     * Reconnects when not logged in, or when logged in with a non-null token that differs from
     * getAppStyle(); a null token while logged in never triggers a reconnect. It then posts the
     * next check 20000 ms of uptime ahead, so checks keep repeating until unregister clears the
     * Handler.
     */
    public void scheduleCheck() {
        TaggedHolder taggedHolder = (TaggedHolder) this.connector;
        taggedHolder.clearPreferences();
        if (taggedHolder.isLoggedIn()) {
            String currentToken = (String) this.token;
            if (currentToken != null && !currentToken.equals(taggedHolder.getAppStyle())) {
                reconnect();
            }
        } else {
            reconnect();
        }
        ((Handler) this.messenger).postAtTime(new DispatchRunnable(15, this), null, SystemClock.uptimeMillis() + 20000L);
    }

    /** Runs the next check now; same as {@link #scheduleCheck} (what the posted check calls). */
    public void resetTimeout() {
        scheduleCheck();
    }

    /**
     * Sends the Bundle to the Messenger in callback, with replyTo set so replies reach this
     * client's Messenger. A RemoteException is only logged, so callers cannot tell that a send
     * failed.
     */
    public void sendRequest(Bundle bundle) {
        if (((Messenger) this.callback) == null) {
            return;
        }
        // Message.obtain takes a Message from the shared pool instead of allocating a new one.
        Message message = Message.obtain();
        message.replyTo = (Messenger) this.messenger;
        message.setData(bundle);
        try {
            ((Messenger) this.callback).send(message);
        } catch (RemoteException e) {
            CameraLogger.error("re", e);
        }
    }

    /** Same as {@link #changeCameraId}: the remote side picks the camera under this name. */
    public void setQuality(String requestId, String cameraId) {
        changeCameraId(requestId, cameraId);
    }

    /** Same as {@link #changeResolution}. */
    public void setResolution(String requestId, Size newResolution) {
        changeResolution(requestId, newResolution);
    }

    /** Same as {@link #sendRequest}. */
    public void send(Bundle bundle) {
        sendRequest(bundle);
    }

    public void setClientSurface(Surface newSurface) {
        Bundle data = new Bundle();
        data.putString("action", "CAMG|SET_CLIENT_SURFACE|REQ");
        // Surface is Parcelable, so it can travel inside the Bundle across the Messenger.
        data.putParcelable("surface", newSurface);
        sendRequest(data);
    }

    /**
     * Legacy-mode constructor. callback stays null here, so requests are dropped until it is set.
     * The Looper must be non-null because both the executor and CameraMessageHandler are built on
     * it.
     */
    public CameraServiceClient(Context context, Looper looper, String str) {
        this.mode = MODE_LEGACY;
        this.context = context;
        this.token = str;
        Objects.requireNonNull(looper);
        TaskExecutor newExecutor = ExecutorFactory.forLooper(looper);
        this.connector = new ConnectionState(context, new AcknowledgeCallback(3, this), newExecutor);
        CameraMessageHandler handler = new CameraMessageHandler(this, looper, 1);
        this.messenger = new Messenger(handler);
    }

    public abstract void handleMessage(CameraCapabilities cameraCapabilities);

    public abstract void onCameraStatus(boolean z, CameraSettings cameraSettings);

    public abstract void onConnected();

    public abstract void onDisconnected();

    public abstract void onRegistered();

    public abstract void onRelease();

    public abstract void reconnect();

    public abstract Object currentValue();

    /**
     * Mode-1 constructor. It keeps the application context instead of the context passed in, so
     * the client does not hold a shorter-lived context.
     */
    public CameraServiceClient(Context context, TaskExecutorWrapper taskExecutorWrapper) {
        this.mode = 1;
        Preconditions5.checkNotNullParameter(taskExecutorWrapper, "taskExecutor");
        this.callback = taskExecutorWrapper;
        Context applicationContext = context.getApplicationContext();
        Preconditions5.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
        this.context = applicationContext;
        this.messenger = new Object();
        this.connector = new LinkedHashSet();
    }

    /**
     * Stores obj and notifies listeners only when obj is not equal to the current value. A null
     * current value always notifies: two calls of updateState(null) both dispatch. The listener
     * set is turned into a list while the lock is held and handed to the executor.
     */
    public void updateState(Object obj) {
        synchronized (this.messenger) {
            Object obj2 = this.token;
            if (obj2 == null || !obj2.equals(obj)) {
                this.token = obj;
                List listeners = Lists.toList((LinkedHashSet) this.connector);
                ((TaskRunner) ((IceUrlBuilder) this.callback).executor).execute(new DispatchTask3(listeners, 17, this));
            }
        }
    }

    /**
     * Outside legacy mode, registers for the logged-out broadcast with callbacks on the Handler's
     * thread, then runs the first check at once. Legacy mode instead binds to CameraContext
     * through ConnectionState.
     */
    public void register() {
        if (this.mode != 0) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("CAMG|SYSTEM_LOGGED_OUT");
            Handler handler = (Handler) this.messenger;
            ColorUtils.registerReceiver((ContextWrapper) this.context, (EventReceiver) this.callback, intentFilter, handler);
            scheduleCheck();
            return;
        }
        Intent intent = new Intent(this.context, CameraContext.class);
        ((ConnectionState) this.connector).bind(1, intent);
    }

    /** Starts watching: same as {@link #register}. */
    public void start() {
        register();
    }

    /** Stops watching: same as {@link #unregister}. */
    public void stop() {
        unregister();
    }

    /**
     * Undoes register. Outside legacy mode it drops every pending Handler message, including the
     * scheduled check, and then unregisters the receiver. Legacy mode sends the unregister request
     * before unbinding, while the connection is still held.
     */
    public void unregister() {
        if (this.mode != MODE_LEGACY) {
            ((Handler) this.messenger).removeCallbacksAndMessages(null);
            ((ContextWrapper) this.context).unregisterReceiver((EventReceiver) this.callback);
            return;
        }
        Bundle data = new Bundle();
        data.putString("action", "CAMG|UNREGISTER_CLIENT|REQ");
        sendRequest(data);
        ((ConnectionState) this.connector).unbind();
    }
}
