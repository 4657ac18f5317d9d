package app.core;

import android.os.ConditionVariable;

import java.util.concurrent.CountDownLatch;

/**
 * Two roles. As a Runnable it is queued on the audio mixer's pipeline: when the pipeline reaches
 * it, it signals key (a latch, condition variable or runnable) on executor, so the waiting side
 * knows everything queued before it is released. As a result consumer (snapshot file or bytes
 * callback) accept hands the result to the owner when it is a SurfaceConsumer, and a saved photo's
 * SaveResult (kind 0) to the audio mixer's photo callback under key (TaskRunnable2 kind 2) on executor.
 */
public final class ReleaseTask implements Runnable {
    public final Object owner;
    public final TaskExecutor executor;
    public final Object key;
    public final int kind;
    public Object result;

    public ReleaseTask(Object owner, TaskExecutor executor, Object key, int kind) {
        this.owner = owner;
        this.executor = executor;
        this.key = key;
        this.kind = kind;
    }

    public ReleaseTask(Object owner, int kind) {
        this(owner, null, null, kind);
    }

    @Override
    public void run() {
        if (executor != null) {
            executor.execute(this::signal);
        } else {
            signal();
        }
    }

    private void signal() {
        Object k = key;
        if (k instanceof CountDownLatch) {
            ((CountDownLatch) k).countDown();
        } else if (k instanceof ConditionVariable) {
            ((ConditionVariable) k).open();
        } else if (k instanceof Runnable) {
            ((Runnable) k).run();
        }
    }

    /** Takes a snapshot result (SaveResult or the encoded bytes). */
    public void accept(Object value) {
        this.result = value;
        if (owner instanceof SurfaceConsumer) {
            ((SurfaceConsumer) owner).accept(value);
        } else if (kind == 0 && owner instanceof AudioMixer) {
            executor.execute(new TaskRunnable2(owner, key, value, 2));
        }
    }
}
