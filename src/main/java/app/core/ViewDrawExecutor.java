/*
 * Executor that runs a submitted task on the next draw of an activity's decor view. execute stores
 * the task and requests a redraw, or posts a DispatchRunnable on animation when no draw listener
 * is attached. onDraw runs the task and decides whether to stop listening, and run removes the
 * listener in a later posted step. Only the latest task is kept, so a second execute before a draw
 * replaces the first.
 */
package app.core;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.concurrent.Executor;

public final class ViewDrawExecutor implements Executor, ViewTreeObserver.OnDrawListener, Runnable {
    public final androidx.activity.ComponentActivity activity;
    // Uptime after which an idle draw listener removes itself.
    public final long deadline;
    /**
     * True from attach until onDraw decides to detach.
     */
    public boolean listening;
    public Runnable pending;

    /**
     * The guard keeps repeated attach calls from registering the listener twice.
     */
    public final void attach(View view) {
        if (!this.listening) {
            this.listening = true;
            view.getViewTreeObserver().addOnDrawListener(this);
        }
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        // Overwrites any task that has not yet run.
        this.pending = runnable;
        View decorView = this.activity.getWindow().getDecorView();
        if (this.listening) {
            // invalidate is only allowed on the main thread; other threads must use
            // postInvalidate.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                decorView.invalidate();
                return;
            }
            decorView.postInvalidate();
            return;
        }
        decorView.postOnAnimation(new DispatchRunnable(16, this));
    }

    @Override
    public final void onDraw() {
        boolean reported;
        Runnable runnable = this.pending;
        // The task runs before pending is cleared, so a throwing task stays pending.
        if (runnable != null) {
            runnable.run();
            this.pending = null;
            DrawReportState state = DrawReportState.of(this.activity);
            synchronized (state.lock) {
                reported = state.reported;
            }
            // Keeps listening until the activity's DrawReportState shows reported, then falls
            // through to detach.
            if (!reported) {
                return;
            }
        } else if (SystemClock.uptimeMillis() <= this.deadline) {
            return;
        }
        // Removal is posted instead of done here because ViewTreeObserver rejects removing an
        // OnDrawListener from inside onDraw.
        this.listening = false;
        this.activity.getWindow().getDecorView().post(this);
    }

    @Override
    public final void run() {
        this.activity.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(this);
    }

    public ViewDrawExecutor(androidx.activity.ComponentActivity activity) {
        this.activity = activity;
        // Deadline for the idle listener is 10000 ms after construction.
        this.deadline = SystemClock.uptimeMillis() + 10000;
        this.listening = false;
    }
}
