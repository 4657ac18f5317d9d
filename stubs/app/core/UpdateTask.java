// Stand-in for a renamed class of Play Core (com.google.android.play.core.tasks.Task): a result that completes once, with a value or an exception.
package app.core;

import java.util.ArrayList;

/** A result that completes once; listeners added later are called at once. */
public class UpdateTask {
    /** Told when the task completes. */
    public interface OnComplete {
        void onComplete(UpdateTask task);
    }

    private final ArrayList<Object> listeners = new ArrayList<>();
    private boolean complete;
    public Object result;
    public Exception exception;

    public synchronized boolean isComplete() {
        return this.complete;
    }

    public boolean isSuccessful() {
        return isComplete() && this.exception == null;
    }

    public void setResult(Object value) {
        finish(value, null);
    }

    public void setException(Exception error) {
        finish(null, error);
    }

    private void finish(Object value, Exception error) {
        ArrayList<Object> toCall;
        synchronized (this) {
            if (this.complete) {
                return;
            }
            this.complete = true;
            this.result = value;
            this.exception = error;
            toCall = new ArrayList<>(this.listeners);
            this.listeners.clear();
        }
        for (Object listener : toCall) {
            call(listener);
        }
    }

    private void call(Object listener) {
        if (listener instanceof OnComplete) {
            ((OnComplete) listener).onComplete(this);
        }
    }

    /** Calls {@code listener} (an {@link OnComplete}) when the task completes. */
    public UpdateTask addOnCompleteListener(Object listener) {
        boolean now;
        synchronized (this) {
            now = this.complete;
            if (!now) {
                this.listeners.add(listener);
            }
        }
        if (now) {
            call(listener);
        }
        return this;
    }
}
