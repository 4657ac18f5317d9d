package app.core;

import android.content.Context;
import android.net.Uri;
import android.os.HandlerThread;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Two classes that R8 merged into one.
 * <p>
 * <b>Recording file store</b> ({@code DriveFileStore(Context)}): runs the file operations on the
 * recordings of the user directory (listing, paging, free space, pending files, thumbnails and
 * details, deletion) on its own worker thread. Each call keeps its callback in the map of its
 * operation under a new task id and posts the work ({@code DispatchTask4}, {@code FilterTask});
 * the result comes back through {@code TaskRunnable2}, which takes the callback out of the map
 * and calls it on the caller's executor.
 * <p>
 * <b>Request queue</b> ({@code DriveFileStore()} / {@code DriveFileStore(cache, network)}): the
 * HTTP request queue of the bundled Volley copy; its dispatchers take requests from
 * {@link #cacheQueue} and {@link #networkQueue}.
 */
public class DriveFileStore implements CallSession.TaskScheduler {
    /** Name of the folder of the user directory that received files go to. */
    public static final String DOWNLOADS_FOLDER = "downloads";

    // Recording file store role.
    public Context context;
    public HandlerThread workerThread;
    /** Executor of the worker thread. */
    public Object executor;
    /** Listeners of file transfers, by token. */
    public Object listeners = new HashMap();
    // Callbacks of the running operations, by task id.
    public Object downloadTasks = new HashMap();
    public Object recordingCallbacks = new HashMap();
    public Object startCallbacks = new HashMap();
    public Object recordingTasks = new HashMap();
    public Object actionCallbacks = new HashMap();
    public Object listConsumers = new HashMap();
    public Object timingCallbacks = new HashMap();

    // Request queue role.
    public Object sequenceGenerator;
    public Object currentRequests;
    public Object cacheQueue;
    public Object networkQueue;
    public Object finishedListeners;
    public Object eventListeners;
    public Object cache;
    public Object network;
    public Object dispatchers;
    public Object delivery;

    /** Request queue whose fields the builder fills. */
    public DriveFileStore() {
    }

    /** Request queue over the given cache and network. */
    public DriveFileStore(Object cache, Object network) {
        this.sequenceGenerator = new AtomicInteger();
        this.currentRequests = new HashSet();
        this.cacheQueue = new PriorityBlockingQueue();
        this.networkQueue = new PriorityBlockingQueue();
        this.finishedListeners = new java.util.ArrayList();
        this.eventListeners = new java.util.ArrayList();
        this.cache = cache;
        this.network = network;
    }

    /** Recording file store of the app; the worker thread starts at once. */
    public DriveFileStore(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        initialize();
    }

    /** Starts the worker thread (file store) or the dispatchers (request queue). */
    public void initialize() {
        if (this.context != null) {
            if (this.workerThread == null) {
                this.workerThread = new HandlerThread("RecordingFileStore");
                this.workerThread.start();
                this.executor = new TaskExecutor(this.workerThread.getLooper(), false);
            }
            return;
        }
        if (this.dispatchers instanceof Object[]) {
            for (Object dispatcher : (Object[]) this.dispatchers) {
                if (dispatcher instanceof Thread && !((Thread) dispatcher).isAlive()) {
                    ((Thread) dispatcher).start();
                }
            }
        }
    }

    /** Stops the worker thread (file store) or the dispatchers (request queue). */
    public void release() {
        if (this.workerThread != null) {
            this.workerThread.quitSafely();
            this.workerThread = null;
            return;
        }
        if (this.dispatchers instanceof Object[]) {
            for (Object dispatcher : (Object[]) this.dispatchers) {
                if (dispatcher instanceof Thread) {
                    ((Thread) dispatcher).interrupt();
                }
            }
        }
    }

    /** Same as {@link #initialize()}. */
    public void start() {
        initialize();
    }

    /** Same as {@link #release()}. */
    public void stop() {
        release();
    }

    /** Adds a request to the queue; it is handled in the order of its sequence number. */
    public Object enqueue(Object request) {
        synchronized (this.currentRequests) {
            ((Collection) this.currentRequests).add(request);
        }
        ((AtomicInteger) this.sequenceGenerator).incrementAndGet();
        ((PriorityBlockingQueue) this.networkQueue).add(request);
        return request;
    }

    // ---- recording file store ------------------------------------------------------------------

    private Object register(Object map, Object callback) {
        Object taskId = new Object();
        synchronized (map) {
            ((HashMap) map).put(taskId, callback);
        }
        return taskId;
    }

    private void post(Object map, Object callback, Object request, Executor callbackExecutor, int kind) {
        Object taskId = register(map, callback);
        ((TaskExecutor) this.executor).execute(new DispatchTask4(this, request, callbackExecutor, taskId, kind));
    }

    /** Lists the recordings of a folder (a TabSession with the base Uri and folder path). */
    public void query(TabSession request, Object callback, Executor callbackExecutor) {
        post(this.actionCallbacks, callback, request, callbackExecutor, 11);
    }

    /**
     * Next page of a listing: up to {@code count} entries not newer than {@code lastSortKey} that
     * are not among the entries already shown ({@code shownKeyHashes}).
     */
    public void queryPage(ActionResult listing, long lastSortKey, List shownKeyHashes, int count, Object callback, TaskExecutor callbackExecutor) {
        Object taskId = register(this.listConsumers, callback);
        ((TaskExecutor) this.executor).execute(new FilterTask(this, listing, count, lastSortKey, shownKeyHashes, callbackExecutor, taskId));
    }

    /** Same as {@link #queryPage} (the next page of a listing asked for by a remote viewer). */
    public void transfer(ActionResult listing, long lastSortKey, List shownKeyHashes, int count, Object callback, TaskExecutor callbackExecutor) {
        queryPage(listing, lastSortKey, shownKeyHashes, count, callback, callbackExecutor);
    }

    /** Same as {@link #query}. */
    @Override
    public void open(Object request, Object callback, Executor callbackExecutor) {
        query((TabSession) request, callback, callbackExecutor);
    }

    /** Deletes a file ({@code TaggedHolder(context, 25, UriFileRef)}). */
    @Override
    public void schedule(Object request, Object callback, Executor callbackExecutor) {
        post(this.startCallbacks, callback, request, callbackExecutor, 13);
    }

    /** Same as {@link #schedule}: removes the file. */
    public void fetch(TaggedHolder request, Object callback, Executor callbackExecutor) {
        schedule(request, callback, callbackExecutor);
    }

    /** Reads the details (and thumbnail) of a recording ({@code MultiHolder} kind 20). */
    @Override
    public void start(Object request, Object callback, Executor callbackExecutor) {
        post(this.timingCallbacks, callback, request, callbackExecutor, 12);
    }

    /** Free space of the storage of a folder ({@code ObjectWrapper(context, uri)}). */
    public void querySpace(ObjectWrapper request, Object callback, Executor callbackExecutor) {
        post(this.recordingCallbacks, callback, request, callbackExecutor, 8);
    }

    /** Turns a pending file into the final file ({@code TaggedHolder4}). */
    public void commit(TaggedHolder4 request, Object callback, Executor callbackExecutor) {
        post(this.recordingTasks, callback, request, callbackExecutor, 10);
    }

    /**
     * Starts receiving a file from a remote device: a pending file is created in the downloads
     * folder of the user directory, and the transfer registered under {@code token} continues
     * once it exists.
     */
    public void dispatch(FileRequest request, Executor callbackExecutor, Object token) {
        Object transfer;
        synchronized (this.listeners) {
            transfer = ((HashMap) this.listeners).remove(token);
        }
        if (transfer == null) {
            return;
        }
        synchronized (this.downloadTasks) {
            ((HashMap) this.downloadTasks).put(token, transfer);
        }
        Uri dir = new TaggedHolder(new ApiInfo(this.context)).buildUsrDirUri();
        UriFileRef target = new UriFileRef(dir, Collections.singletonList(DOWNLOADS_FOLDER), request.name);
        ViewModelProviderFactory pending = new ViewModelProviderFactory(this.context, target, request, 0);
        ((TaskExecutor) this.executor).execute(new DispatchTask4(this, pending, callbackExecutor, token, 9));
    }
}
