/*
 * Runs log-store requests on a background HandlerThread and matches each reply to its caller by
 * token. Each request method makes a fresh Object token, stores the caller's callback under it in
 * one of the synchronized callback maps, and posts a task carrying the token to the handler-thread
 * executor. startThread must run before any request, because the Context constructor leaves
 * executor unset. clearAll empties every map and then quits the thread.
 */
package app.core;

import android.content.Context;
import android.net.Uri;
import android.os.HandlerThread;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.concurrent.Executor;

public abstract class AsyncLogsClient {
    public final Object context;
    public Object executor;
    public final Object handlerThread;
    public final Object dbClient;
    public final Object sfCallbacks;
    public Object tfCallbacks;
    public Object btCallbacks;
    public Object pendingEntries;
    /** The same map as {@link #tfCallbacks} (list callbacks by task token), as the result tasks read it. */
    public Object fileCallbacks;

    /**
     * Fills the fields with other collections and a CameraImageReader and leaves tfCallbacks,
     * btCallbacks and pendingEntries unset, so the request and clear methods that lock those maps
     * need the Context constructor.
     */
    public AsyncLogsClient() {
        this.context = new LinkedHashSet();
        this.handlerThread = new CameraImageReader();
        this.executor = new ArrayList();
        this.dbClient = new ArrayList();
        this.sfCallbacks = new ArrayList();
    }

    public AsyncLogsClient(Context context, Uri uri) {
        this.context = context;
        this.handlerThread = new HandlerThread("LogsDbClientAsync");
        this.dbClient = new TaggedHolder4(context, 15, uri);
        this.sfCallbacks = new HashMap();
        this.tfCallbacks = new HashMap();
        // fileCallbacks is the same map object, so entries put into or cleared from tfCallbacks
        // are seen through it.
        this.fileCallbacks = this.tfCallbacks;
        this.btCallbacks = new HashMap();
        this.pendingEntries = new HashMap();
    }

    public void clearEntries() {
        synchronized ((HashMap) this.pendingEntries) {
            ((HashMap) this.pendingEntries).clear();
        }
    }

    public void clearTfEntries() {
        synchronized ((HashMap) this.tfCallbacks) {
            ((HashMap) this.tfCallbacks).clear();
        }
    }

    public void clearBtEntries() {
        synchronized ((HashMap) this.btCallbacks) {
            ((HashMap) this.btCallbacks).clear();
        }
    }

    public Object submit(LogRecord logRecord, CommandBase commandBase, Executor executor) {
        // A new Object is unique by identity, so each request gets its own map key even when the
        // same callback is passed twice.
        Object obj = new Object();
        // The callback is stored before the task is posted, so the task can find it by token as
        // soon as it runs.
        synchronized ((HashMap) this.sfCallbacks) {
            ((HashMap) this.sfCallbacks).put(obj, commandBase);
        }
        ((TaskExecutor) this.executor).execute(new DispatchTask4(this, logRecord, executor, obj, 6));
        return obj;
    }

    /** Same as {@link #runSimple}. */
    public void log(LogRecord logRecord) {
        runSimple(logRecord);
    }

    public void runSimple(LogRecord logRecord) {
        // No command callback is stored, and the client's own executor also serves as the executor
        // for results.
        submit(logRecord, null, (TaskExecutor) this.executor);
    }

    public void enqueue(long id, int mode, ArrayList<Object> arrayList, ListCallback listCallback, TaskExecutor taskExecutor) {
        Object obj = new Object();
        synchronized ((HashMap) this.tfCallbacks) {
            ((HashMap) this.tfCallbacks).put(obj, listCallback);
        }
        ((TaskExecutor) this.executor).execute(new EnqueueTask(this, id, mode, arrayList, taskExecutor, obj));
    }

    public void enqueueBt(long id, ObserverEntry observerEntry, TaskExecutor taskExecutor) {
        Object obj = new Object();
        synchronized ((HashMap) this.btCallbacks) {
            ((HashMap) this.btCallbacks).put(obj, observerEntry);
        }
        ((TaskExecutor) this.executor).execute(new LogRecordReadTask(this, id, taskExecutor, obj, 11));
    }

    /**
     * Must run before any request, since the Context constructor does not set executor.
     */
    public void startThread() {
        HandlerThread handlerThread = (HandlerThread) this.handlerThread;
        handlerThread.start();
        // getLooper waits until the started thread has created its looper, so the executor is
        // built on that thread's looper.
        this.executor = ExecutorFactory.createExecutor(handlerThread.getLooper());
    }

    public void clearAll() {
        synchronized ((HashMap) this.sfCallbacks) {
            ((HashMap) this.sfCallbacks).clear();
        }
        clearTfEntries();
        clearBtEntries();
        clearEntries();
        // The thread is stopped only after every callback map has been emptied.
        stopThread();
    }

    public void stopThread() {
        HandlerThread handlerThread = (HandlerThread) this.handlerThread;
        // quitSafely lets messages that are already due be handled before the looper exits.
        handlerThread.quitSafely();
        ExecutorFactory.release(handlerThread);
    }
}
