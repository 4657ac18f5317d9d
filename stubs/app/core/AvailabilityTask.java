// Stand-in for a renamed R8-merged Runnable of the ads SDK (play-services-ads): kind 19 fetches the app set id
// signal into the given task. Not rebuilt here: the task completes with no value.
package app.core;

import android.content.Context;

public final class AvailabilityTask implements Runnable {
    public final Context context;
    public final int kind;
    public final SettableTask task;

    public AvailabilityTask(Context context, int kind, SettableTask task) {
        this.context = context;
        this.kind = kind;
        this.task = task;
    }

    @Override
    public void run() {
        this.task.set(null);
    }
}
