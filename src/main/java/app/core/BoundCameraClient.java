package app.core;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.Messenger;
import android.view.Surface;

/**
 * A client of the camera service ({@link CameraContext}) that binds the service itself: once
 * bound it registers under its token and hands the service the surface the camera is to draw
 * into ({@link #clientSurface()}); stopping unregisters it and unbinds.
 */
public abstract class BoundCameraClient extends CameraServiceClient implements BinderCallback {
    public final ConnectionState connection;

    protected BoundCameraClient(Context context, Looper looper, String clientName) {
        super(context, looper, clientName);
        this.connection = new ConnectionState(context, this, ExecutorFactory.forLooper(looper));
    }

    /** The surface the camera draws this client's frames into; null: none yet. */
    protected abstract Surface clientSurface();

    @Override
    public void start() {
        this.connection.bind(Context.BIND_AUTO_CREATE, new Intent(this.context, CameraContext.class));
    }

    @Override
    public void stop() {
        if (this.callback != null) {
            setClientSurface(null);
            Bundle data = new Bundle();
            data.putString("action", "CAMG|UNREGISTER_CLIENT|REQ");
            sendRequest(data);
        }
        this.connection.unbind();
    }

    @Override
    public void onBinderReceived(IBinder binder) {
        this.callback = new Messenger(binder);
        Bundle data = new Bundle();
        data.putString("action", "CAMG|REGISTER_CLIENT|REQ");
        data.putString("clientName", (String) this.token);
        sendRequest(data);
        Surface surface = clientSurface();
        if (surface != null) {
            setClientSurface(surface);
        }
    }

    @Override
    public void onConnectionChanged(boolean connected) {
        if (!connected) {
            this.callback = null;
        }
    }

    // The connection events the camera-service clients bound here do not act on.
    @Override
    public void onConnected() {
    }

    @Override
    public void onDisconnected() {
    }

    @Override
    public void onRegistered() {
    }

    @Override
    public void onRelease() {
    }

    @Override
    public void reconnect() {
    }
}
