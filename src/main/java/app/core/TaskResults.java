/*
 * Completes a callback from a Status: on success it hands over the result, and otherwise it passes
 * on an exception built from the status by ApiExceptionMapper. Whether the status counts as
 * success is decided by status.c(). The two methods differ only in which completion calls they
 * make on the callback.
 */
package app.core;

import android.os.Binder;
import android.os.Parcelable;
import android.util.Size;
import android.util.SizeF;
import android.util.SparseArray;

import com.google.android.gms.common.api.Status;

import java.io.Serializable;

public abstract class TaskResults {
    /**
     * A fixed list of value types, including Serializable, Parcelable, CharSequence and the size
     * classes.
     */
    public static final Class[] parcelableTypes = {Serializable.class, Parcelable.class, CharSequence.class,
            SparseArray.class, Binder.class, Size.class, SizeF.class};

    public static void completeTask(Status status, Object result, ResultCallback2 taskCompletionSource) {
        if (status.c()) {
            taskCompletionSource.setResult(result);
        } else {
            taskCompletionSource.setException(ApiExceptionMapper.fromStatus(status));
        }
    }

    public static void completeTaskDirectly(Status status, Object result, ResultCallback2 callback) {
        if (status.c()) {
            // Completes through the callback's task with trySetResult, while the failure path
            // calls trySetException on the callback itself.
            callback.task.trySetResult(result);
        } else {
            callback.trySetException(ApiExceptionMapper.fromStatus(status));
        }
    }
}
