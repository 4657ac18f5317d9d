/*
 * Turns either a request or a failure into a Response, with the branch picked by the type given at
 * construction. Type 0 takes a Request. When the flag chosen by the task's mode is on, it asks the
 * paid lifecycle client for a result, using the timeout flag and the task's forceLocal setting.
 * Any other type takes a Throwable and answers with the device's Android ID instead of a fetched
 * result. Both paths start from a Result built with 8, and both tag the Response with 3.
 */
package app.core;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

import java.util.Objects;

import java.io.IOException;

public final class AdIdInfoSource implements ResultTransform {
    public final int type;
    public final ServiceCheckTask task;

    public AdIdInfoSource(ServiceCheckTask task, int n) {
        this.type = n;
        this.task = task;
    }

    @Override
    public final Object apply(Object object) {
        int n = this.type;
        // Any nonzero type is the failure path: the argument is cast to Throwable and the Response
        // carries no request.
        if (n != 0) {
            Throwable throwable = (Throwable) object;
            ServiceCheckTask task = this.task;
            ClientUtil util = ClientRegistry.INSTANCE.util;
            ContentResolver contentResolver = ((Context) task.context).getContentResolver();
            String androidId = null;
            // With no resolver the ID stays null, and the Response is still built.
            if (contentResolver != null) {
                androidId = Settings.Secure.getString(contentResolver, "android_id");
            }
            return new Response(null, androidId, new Result(8), 3);
        }
        Request request = (Request) object;
        ServiceCheckTask task = this.task;
        Result result = new Result(8);
        // Which flag gates the paid lookup depends on the task's mode
        boolean enabled = task.enabled
                ? (Boolean) FlagRegistry.INSTANCE.values.get(ConfigKeys.PAID_V1_ALTERNATE_ENABLED)
                : (Boolean) FlagRegistry.INSTANCE.values.get(ConfigKeys.PAID_V1_ENABLED);
        if (enabled) {
            try {
                PaidLifecycleClient client = PaidLifecycleStore.getInstance((Context) task.context);
                // A null request or a null id throws NullPointerException here, and the catch
                // below does not handle it, so it leaves apply.
                Objects.requireNonNull(request);
                String id = request.id;
                Objects.requireNonNull(id);
                String packageName = ((Context) task.context).getPackageName();
                long l = (Long) FlagRegistry.INSTANCE.values.get(ConfigKeys.PAID_V1_TIMEOUT);
                boolean bl = task.forceLocal;
                // The fetch runs while holding the PaidLifecycleStore class lock, so fetches made
                // through this block run one at a time.
                synchronized (PaidLifecycleStore.class) {
                    result = client.fetch(id, packageName, l, bl);
                }
            }
            catch (IOException | IllegalArgumentException exception) {
                // On I/O or argument errors the exception is logged and the result resets to the
                // default, so the caller still gets a Response.
                ServiceContainer.DEFAULT.jsonParser.logException("AdIdInfoSignalSource.getPaidV1", exception);
                result = new Result(8);
            }
        }
        return new Response(request, null, result, 3);
    }
}
