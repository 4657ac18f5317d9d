// Stand-in for the renamed completion listener of Play's in-app update library: it keeps the
// fetched update information on the activity and tells the consumer, on its executor, whether the
// request succeeded.
package app.core;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

public class UpdateInfoCallback implements UpdateTask.OnComplete {
    public final AppUpdateActivity activity;
    public final Executor executor;
    public final Consumer consumer;

    public UpdateInfoCallback(AppUpdateActivity activity, Executor executor, Consumer consumer) {
        this.activity = activity;
        this.executor = executor;
        this.consumer = consumer;
    }

    @Override
    public void onComplete(UpdateTask task) {
        boolean success = task.isSuccessful();
        if (success) {
            activity.updateInfo = (AppUpdateInfo) task.result;
        }
        executor.execute(() -> consumer.accept(success));
    }
}
