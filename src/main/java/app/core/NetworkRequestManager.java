/*
 * Holds one request queue for the whole process. Only the first constructor call creates it, and
 * the static sendRequest adds to it. Depending on the USE_QUEUE flag, the queue either comes from
 * QueueFactory or is a DriveFileStore built with a Dispatcher2 over a 20-buffer pool. sendRequest
 * needs some instance to have been constructed first, because requestQueue is null until then.
 */
package app.core;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class NetworkRequestManager {
    public static final Object lock = new Object();
    public static DriveFileStore requestQueue;

    public NetworkRequestManager(Context context) {
        // Falls back to the given context when getApplicationContext returns null.
        Context appContext = (null != context.getApplicationContext()) ? context.getApplicationContext() : context;
        synchronized (lock) {
            // Later constructions see a non-null queue and leave it as it is.
            if (null == requestQueue) {
                ConfigKeys.init(appContext);
                if ((Boolean) FlagRegistry.settings.values.get(ConfigKeys.USE_QUEUE)) {
                    requestQueue = QueueFactory.create(appContext);
                } else {
                    final Dispatcher2 dispatcher = new Dispatcher2(new ByteBufferPool(20));
                    final DriveFileStore newQueue = new DriveFileStore(
                            new RequestDelivery(new ObjectWrapper(17, appContext.getApplicationContext())),
                            dispatcher);
                    // Initialized before it is stored in the shared field.
                    newQueue.initialize();
                    requestQueue = newQueue;
                }
            }
        }
    }

    public static NetworkResponse sendRequest(
            final int method, final String url, HashMap<String, String> headers,
            final byte[] data) {
        // This object is handed to the request and returned at once, without waiting for the
        // queue.
        final NetworkResponse result = new NetworkResponse();
        final RequestConfig config = new RequestConfig(7, url, result, false);
        final NetworkDebugger debugger = new NetworkDebugger();
        final NetworkRequest2 request = new NetworkRequest2(
            method, url, result, config, data, headers, debugger);
        // Header logging happens only with the debugger enabled; a NetworkException while reading
        // headers is logged and the request is still enqueued.
        if (NetworkDebugger.isEnabled()) {
            try {
                Map requestHeaders = request.getHeaders();
                if (NetworkDebugger.isEnabled()) {
                    debugger.log(
                                "onNetworkRequest", new AsyncStream(url, "GET", requestHeaders, data));
                }
            } catch (NetworkException e) {
                AdLog.error(e.getMessage());
            }
        }
        requestQueue.enqueue(request);
        return result;
    }
}
