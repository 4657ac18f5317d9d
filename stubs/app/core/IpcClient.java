// Stand-in for a renamed class of Firebase Messaging (cloud messaging Rpc): MessengerIpcClient, the messenger
// connection to the Play services messaging service. Not rebuilt here: no connection is made and every request
// fails with SERVICE_NOT_AVAILABLE.
package app.core;

import android.content.Context;

import java.io.IOException;

/** Sends requests to the Play services messaging service. */
public final class IpcClient {
    private static IpcClient instance;

    public final Context context;
    public int nextRequestId;

    private IpcClient(Context context) {
        this.context = context;
    }

    public static synchronized IpcClient getInstance(Context context) {
        if (instance == null) {
            instance = new IpcClient(context.getApplicationContext());
        }
        return instance;
    }

    /** A task that fails at once: the service is not reachable from this copy. */
    public final ValueWrapper send(IpcRequest request) {
        ValueWrapper task = new ValueWrapper();
        task.setException(new IOException("SERVICE_NOT_AVAILABLE"));
        return task;
    }
}
