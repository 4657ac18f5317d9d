/*
 * Submits API calls to a client's manager by posting them to its handler, and keeps a shared set
 * whose members drop out once they are only weakly reachable.
 */
package app.core;

import android.os.Handler;

import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class PendingResultHelper {
    public static final Set pendingSet = Collections.newSetFromMap(new WeakHashMap());
    public final GmsApiClient client;

    public PendingResultHelper(GmsApiClient apiClient) {
        this.client = apiClient;
    }

    public static Set getPendingSet() {
        Set set = pendingSet;
        synchronized (set) {
            return PendingResultHelper.pendingSet;
        }
    }

    public final ApiCall enqueue(ApiCall apiCall) {
        GmsApiClient apiClient = this.client;
        // strictMode can be raised here but is never cleared.
        apiCall.strictMode = apiCall.strictMode || BasePendingResult.j.get();
        ApiManager manager = apiClient.manager;
        ApiCallWrapper wrapper = new ApiCallWrapper(apiCall);
        AtomicInteger counter = manager.counter;
        // The counter is read once, at enqueue time, and sent in handler message 4 together with
        // the wrapper and client; the same call is returned.
        ApiCallMessage message = new ApiCallMessage(wrapper, counter.get(), apiClient);
        Handler handler = manager.handler;
        handler.sendMessage(handler.obtainMessage(4, message));
        return apiCall;
    }
}
