package app.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class ServiceClient {

    public final LoaderProxy adapter;
    public final Context context;
    /** Guards serviceBroker, which GmsServiceConnection sets when the service binds. */
    public final Object serviceLock = new Object();
    /** The bound service broker; null while not bound. */
    public ServiceBrokerProxy serviceBroker;
    /** Receives the connection messages that GmsServiceConnection posts. */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** Id of the current connection attempt; a timeout for another id is stale. */
    public int connectionId;

    public ServiceClient(Context context, String str) {
        Preconditions.j(context, "context cannot be null");
        FolderLookupCallback callback = ClientRegistry.instance.callback;
        AdapterFactory lastData = new AdapterFactory();
        callback.getClass();
        this.adapter = (LoaderProxy) new LoaderRequest(callback, context, str, lastData).run(context, false);
        this.context = context;
    }

    /** A bind that gave no binder: the client keeps no broker. */
    public static void handleNullBinding(ServiceClient client) {
        synchronized (client.serviceLock) {
            client.serviceBroker = null;
        }
    }

    /** The connection attempt timed out: the client drops its broker. */
    public final void handleTimeout() {
        handleNullBinding(this);
    }
}
