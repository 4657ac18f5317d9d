/*
 * Checks a freshly bound IBinder against the client's expected interface descriptor. On success it
 * clears the client's pending connection and notifies the client's listener. Results are forwarded
 * to the client's callback. The task shares its client with the superclass and writes back into
 * that client's pendingConnection field.
 */
package app.core;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public final class BinderConnectionTask extends ConnectionTask {
    public final BinderClient client;
    public final IBinder binder;

    public BinderConnectionTask(BinderClient client, int state, IBinder result, Bundle data) {
        super(client, state, data);
        this.client = client;
        this.binder = result;
    }

    @Override
    public boolean checkBinderInterface() {
        IBinder binder = this.binder;
        String interfaceDescriptor;
        try {
            Preconditions.checkNotNull(binder);
            interfaceDescriptor = binder.getInterfaceDescriptor();
        } catch (RemoteException e) {
            return false;
        }
        if (client.descriptor().equals(interfaceDescriptor) == false) { return false; }

        IInterface bridgeClient = client.asInterface(binder);
        // The wrapped interface must exist and the client must pass one of the two isInState
        // checks; otherwise nothing on the client is changed.
        if (bridgeClient == null ||
                (BinderClient.isInState(client, 2, 4, bridgeClient)
                        == false && BinderClient
                        .isInState(client, 3, 4, bridgeClient)
                        == false)) {
            return false;
        }

        // This is cleared only after every check passes, so a rejected binder leaves the pending
        // connection in place.
        client.pendingConnection = null;

        if (this.client.listener != null) {
            this.client.listener.notifyConnected();
        }
        return true;
    }

    @Override
    public void deliverResult(EventPayload response) {
        ClientCallback callback = client.callback;
        // With no callback set, the response is dropped.
        if (callback != null) { callback.onResult(response); }
        System.currentTimeMillis();
    }
}
