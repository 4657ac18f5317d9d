package app.core;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Messenger;

/**
 * Connection callback of a {@link CameraClient} built with flags 1 (kind 16), the counterpart of
 * {@link BindCallback} for that variant: once the service is bound, the client talks to it through
 * a messenger on its binder and registers itself; when the connection goes, the messenger is
 * dropped.
 */
public class ConnectCallback implements BinderCallback {
    public final int kind;
    public final CameraClient client;

    public ConnectCallback(int kind, CameraClient client) {
        this.kind = kind;
        this.client = client;
    }

    @Override
    public void onBinderReceived(IBinder binder) {
        this.client.serviceMessenger = new Messenger(binder);
        Bundle bundle = new Bundle();
        bundle.putString("action", "CAMG|REGISTER_CLIENT|REQ");
        this.client.sendBundle(bundle);
    }

    @Override
    public void onConnectionChanged(boolean connected) {
        CameraClient c = this.client;
        if (connected == c.connected) {
            return;
        }
        c.connected = connected;
        if (connected) {
            c.onConnected();
        } else {
            c.serviceMessenger = null;
            c.onDisconnected();
        }
    }
}
