/*
 * Tracks WorkManager workers by work spec id and runs them on the serial task executor. start
 * reads the spec and its tags, checks the generation, builds a WorkerWrapper, hooks onWorkFinished
 * to its future and records the worker as enqueued. startForeground later moves a worker to the
 * foreground map, and removeWork, stop, onWorkFinished and stopForeground take it out again. The
 * maps, the listener list and the wake lock are guarded by lock, and getWorker and removeWork
 * depend on their callers in this class holding it.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import androidx.work.Configuration;
import androidx.work.ForegroundInfo;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkerWrapper;
import androidx.work.impl.foreground.ForegroundProcessor;
import androidx.work.impl.model.WorkGenerationalId;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.foreground.SystemForegroundService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;

import com.google.common.util.concurrent.ListenableFuture;

public final class Processor implements ForegroundProcessor {

    static {
        Logger3.tagWithPrefix("Processor");
    }

    /**
     * Returns false and does nothing for a null worker. Otherwise the worker is interrupted and true
     * is returned (the WorkerWrapper of the library on the class path takes no stop reason i).
     */
    public static boolean stopWorkWithReason(WorkerWrapper pd, int i) {
        if (pd != null) {
            pd.interrupt();
            Logger3.get().getClass();
            return true;
        }
        Logger3.get().getClass();
        return false;
    }

    public final ArrayList<StateListener2> executionListeners;
    public final androidx.work.impl.utils.taskexecutor.TaskExecutor taskExecutor;
    public final WorkDatabase workDatabase;
    /**
     * Maps a work spec id to the WorkerWrapper moved here by startForeground.
     */
    public final HashMap foregroundWorks;
    /**
     * Maps a work spec id to the WorkerWrapper created by start and not yet moved to the
     * foreground. getWorker checks the foreground map before this one.
     */
    public final HashMap enqueuedWorks;
    public final HashSet tags;
    public final Context context;
    public final Configuration controller;
    /**
     * Acquired by startForeground when it is null, and released and set back to null once the
     * foreground map empties in removeWork or stopForeground.
     */
    public PowerManager.WakeLock wakeLock;
    /**
     * Maps a work spec id to the set of Identifier objects that asked to run that same generation.
     * start fills it, and removeWork drops the entry together with the worker.
     */
    public final HashMap workSpecIds;
    /**
     * Monitor for the maps, the listener list and wakeLock; it is re-entered when stop or
     * onWorkFinished calls removeWork.
     */
    public final Object lock;

    public Processor(Context context, Configuration workController,
            androidx.work.impl.utils.taskexecutor.TaskExecutor taskExecutor, WorkDatabase workDatabase) {
        this.context = context;
        this.controller = workController;
        this.taskExecutor = taskExecutor;
        this.workDatabase = workDatabase;
        this.enqueuedWorks = new HashMap();
        this.foregroundWorks = new HashMap();
        this.tags = new HashSet();
        this.executionListeners = new ArrayList<>();
        this.wakeLock = null;
        this.lock = new Object();
        this.workSpecIds = new HashMap();
    }

    public final void addListener(StateListener2 stateListener) {
        synchronized (this.lock) {
            this.executionListeners.add(stateListener);
        }
    }

    /**
     * Returns null when the id is in neither worker map.
     */
    public final WorkSpec getRunningSpec(String str) {
        synchronized (this.lock) {
            WorkerWrapper worker = getWorker(str);
            if (worker == null) {
                return null;
            }
            return worker.getWorkSpec();
        }
    }

    /**
     * Not synchronized itself; every caller in this class holds lock when calling it.
     */
    public final WorkerWrapper getWorker(String id) {
        WorkerWrapper val = (WorkerWrapper) this.foregroundWorks.get(id);
        if (val == null) {
            val = (WorkerWrapper) this.enqueuedWorks.get(id);
        }
        return val;
    }

    public final boolean isTracked(String str) {
        synchronized (this.lock) {
            return this.getWorker(str) != null;
        }
    }

    public final void removeListener(StateListener2 stateListener) {
        synchronized (this.lock) {
            this.executionListeners.remove(stateListener);
        }
    }

    public final void reportRejected(SessionInfo workGenerationalId) {
        Executor executor = this.taskExecutor.getMainThreadExecutor();
        // Leaves the maps untouched and hands the rejected id to a DispatchTask2 run on the main
        // thread executor.
        executor.execute(new DispatchTask2(this, 10, workGenerationalId));
    }

    /**
     * Removes the worker for the id. Once no foreground work is left, stops the
     * foreground service and releases the wake lock.
     */
    public final WorkerWrapper removeWork(String str) {
        // The foreground map is tried first, and the enqueued map only if the id is not there, so
        // wasForeground records which map held the worker.
        WorkerWrapper pd = (WorkerWrapper) this.foregroundWorks.remove(str);
        boolean wasForeground = pd != null;
        if (!wasForeground) {
            pd = (WorkerWrapper) this.enqueuedWorks.remove(str);
        }
        // The Identifier set goes with the worker, so a later start for the same id is treated as
        // new.
        this.workSpecIds.remove(str);
        // Removing an enqueued worker skips the service and wake lock cleanup below.
        if (wasForeground) {
            synchronized (this.lock) {
                if (this.foregroundWorks.isEmpty()) {
                    Context context = this.context;
                    Intent intent = new Intent(context, SystemForegroundService.class);
                    intent.setAction("ACTION_STOP_FOREGROUND");
                    try {
                        // A failure to deliver the stop intent is caught, so the wake lock below
                        // is still released.
                        this.context.startService(intent);
                    } catch (Throwable th) {
                        Logger3.get().getClass();
                    }
                    PowerManager.WakeLock wakeLock = this.wakeLock;
                    if (wakeLock != null) {
                        wakeLock.release();
                        this.wakeLock = null;
                    }
                }
            }
        }
        return pd;
    }

    public final boolean start(Identifier t, WorkerParameters.RuntimeExtras errorThrowable) {
        SessionInfo key = t.key;
        String workSpecId = key.workSpecId;
        ArrayList<String> workSpecIds = new ArrayList<>();
        WorkDatabase database = this.workDatabase;
        // Tags and spec are read inside one transaction, so both come from the same database
        // state. The collected tags are passed to the WorkerWrapper builder.
        WorkSpec tc = database.runInTransaction(() -> {
            workSpecIds.addAll(database.workTagDao().getTagsForWorkSpecId(workSpecId));
            return database.workSpecDao().getWorkSpec(workSpecId);
        });
        // A spec id not found in the database is rejected, and nothing is tracked.
        if (tc == null) {
            Logger3 s = Logger3.get();
            key.toString();
            s.getClass();
            reportRejected(key);
            return false;
        }
        synchronized (this.lock) {
            // For an id that is already running, a request for the same generation joins its
            // Identifier set, and a different generation is rejected. Example: running generation
            // 2 with a request for 2 is added, while a request for 3 is rejected. Either way no
            // second worker starts, and false is returned.
            if (isTracked(workSpecId)) {
                Set set = (Set) this.workSpecIds.get(workSpecId);
                Identifier t2 = (Identifier) set.iterator().next();
                if (t2.key.generation == key.generation) {
                    set.add(t);
                    Logger3 s = Logger3.get();
                    key.toString();
                    s.getClass();
                } else {
                    reportRejected(key);
                }
                return false;
            }
            // The stored spec must match the request's generation. Example: a stored generation of
            // 3 with a request for 2 is rejected before any worker is built.
            if (tc.getGeneration() != key.generation) {
                reportRejected(key);
                return false;
            }
            WorkerWrapper.Builder k = new WorkerWrapper.Builder(
                    this.context, this.controller, this.taskExecutor, this, this.workDatabase, tc, workSpecIds);
            if (errorThrowable != null) {
                k.withRuntimeExtras(errorThrowable);
            }
            WorkerWrapper pd2 = k.build();
            ListenableFuture<Boolean> pbVar = pd2.getFuture();
            Runnable rfVar = () -> onWorkFinished(pd2, pbVar);
            Executor executor = this.taskExecutor.getMainThreadExecutor();
            // onWorkFinished is attached before the wrapper is executed. Because it takes lock, it
            // cannot run before the map entries below are in place, even if the worker finishes at
            // once.
            pbVar.addListener(rfVar, executor);
            this.taskExecutor.getSerialTaskExecutor().execute(pd2);
            // Recorded as enqueued with a one-element Identifier set, inside the same lock block
            // as the launch, so isTracked sees it as soon as the lock is released.
            this.enqueuedWorks.put(workSpecId, pd2);
            HashSet tags = new HashSet();
            tags.add(t);
            this.workSpecIds.put(workSpecId, tags);
        }
        Logger3 s = Logger3.get();
        key.toString();
        s.getClass();
        return true;
    }

    public final void stop(Identifier t, int i) {
        WorkerWrapper pd;
        String workSpecId = t.key.workSpecId;
        synchronized (this.lock) {
            // Foreground work is left running: stop returns without removing it.
            if (this.foregroundWorks.get(workSpecId) != null) {
                Logger3.get().getClass();
                return;
            }
            Set set = (Set) this.workSpecIds.get(workSpecId);
            // Only an Identifier in the id's set may stop the work. When it is there, the whole
            // worker is removed, even if other Identifiers joined the same run.
            if (set == null) return;
            boolean val = set.contains(t);
            if (!val) return;
            pd = removeWork(workSpecId);
        }
        // The interrupt is issued after lock has been released.
        stopWorkWithReason(pd, i);
    }

    /**
     * Runs on the main thread executor once the worker's future completes: drops the worker if it
     * is still the one tracked for its id, and tells every execution listener.
     */
    private void onWorkFinished(WorkerWrapper wrapper, ListenableFuture<Boolean> future) {
        boolean needsReschedule;
        try {
            // A wait on the future that throws counts as needing a reschedule.
            needsReschedule = future.get();
        } catch (Exception e) {
            needsReschedule = true;
        }
        synchronized (this.lock) {
            WorkGenerationalId id = wrapper.getWorkGenerationalId();
            String workSpecId = id.getWorkSpecId();
            // Removes the worker only if it is still the tracked wrapper, so a newer worker
            // registered under the same id is left in place.
            if (getWorker(workSpecId) == wrapper) {
                removeWork(workSpecId);
            }
            Logger3.get().getClass();
            SessionInfo session = new SessionInfo(workSpecId, id.getGeneration());
            // Each listener is called while lock is still held, with the id and generation taken
            // from the finished wrapper.
            for (StateListener2 listener : this.executionListeners) {
                listener.onStateChanged(session, needsReschedule);
            }
        }
    }

    /**
     * Moves the enqueued worker for the id to the foreground works, holds a wake lock while
     * foreground work runs, and starts the foreground service with the notification.
     */
    @Override
    public void startForeground(String workSpecId, ForegroundInfo foregroundInfo) {
        synchronized (this.lock) {
            // Only an enqueued worker can move. An unknown id, or one already in the foreground,
            // returns without acquiring the lock or starting the service.
            WorkerWrapper wrapper = (WorkerWrapper) this.enqueuedWorks.remove(workSpecId);
            if (wrapper == null) {
                return;
            }
            if (this.wakeLock == null) {
                PowerManager pm = (PowerManager) this.context.getSystemService(Context.POWER_SERVICE);
                // A partial wake lock keeps the CPU running while allowing the screen to turn off.
                this.wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "ProcessorForegroundLck");
                this.wakeLock.acquire();
            }
            this.foregroundWorks.put(workSpecId, wrapper);
            WorkGenerationalId id = wrapper.getWorkGenerationalId();
            Intent intent = androidx.work.impl.foreground.SystemForegroundDispatcher.createStartForegroundIntent(
                    this.context, id, foregroundInfo);
            androidx.core.content.ContextCompat.startForegroundService(this.context, intent);
        }
    }

    @Override
    public void stopForeground(String workSpecId) {
        synchronized (this.lock) {
            // Only the foreground map is changed here; enqueuedWorks and the Identifier sets are
            // left as they are.
            this.foregroundWorks.remove(workSpecId);
            // Once no foreground work is left the service is stopped and the wake lock freed.
            if (this.foregroundWorks.isEmpty()) {
                Intent intent = new Intent(this.context, SystemForegroundService.class);
                intent.setAction("ACTION_STOP_FOREGROUND");
                try {
                    this.context.startService(intent);
                } catch (Throwable th) {
                    Logger3.get().getClass();
                }
                if (this.wakeLock != null) {
                    this.wakeLock.release();
                    this.wakeLock = null;
                }
            }
        }
    }

    @Override
    public boolean isEnqueuedInForeground(String workSpecId) {
        synchronized (this.lock) {
            // True only for workers moved by startForeground and not yet removed.
            return this.foregroundWorks.containsKey(workSpecId);
        }
    }
}
