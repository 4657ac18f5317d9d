package app.core;

import android.content.Context;

public final class ServiceClient {

    public final LoaderProxy adapter;
    public final Context context;

    public ServiceClient(Context context, String str) {
        Preconditions.j(context, "context cannot be null");
        FolderLookupCallback callback = ClientRegistry.instance.callback;
        AdapterFactory lastData = new AdapterFactory();
        callback.getClass();
        this.adapter = (LoaderProxy) new LoaderRequest(callback, context, str, lastData).run(context, false);
        this.context = context;
    }
}
