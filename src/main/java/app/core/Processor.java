package app.core;

import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.foreground.SystemForegroundService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class Processor {

    static {
        s40.b("Processor");
    }

    /**
     * Returns false and does nothing for a null worker. Otherwise the reason i is handed to the
     * worker and true is returned.
     */
    public static boolean stopWorkWithReason(pd0 pd, int i) {
        if (pd != null) {
            pd.n.z(new ed0(i));
            s40.a().getClass();
            return true;
        }
        s40.a().getClass();
        return false;
    }

    public final ArrayList newList;
    public final S40 taskExecutor;
    public final WorkDatabase workDatabase;
    public final HashMap foregroundWorks;
    public final HashMap enqueuedWorks;
    public final HashSet tags;
    public final Context context;
    public final vi controller;
    public PowerManager.WakeLock wakeLock;
    public final HashMap workSpecIds;
    public final Object lock;

    public Processor(Context context, vi workController, S40 taskExecutor, WorkDatabase workDatabase) {
        this.context = context;
        this.controller = workController;
        this.taskExecutor = taskExecutor;
        this.workDatabase = workDatabase;
        this.enqueuedWorks = new HashMap();
        this.foregroundWorks = new HashMap();
        this.tags = new HashSet();
        this.newList = new ArrayList();
        this.wakeLock = null;
        this.lock = new Object();
        this.workSpecIds = new HashMap();
    }

    public final void addListener(Ot stateListener) {
        synchronized (this.lock) {
            this.newList.add(stateListener);
        }
    }

    public final Tc0 getRunningSpec(String str) {
        synchronized (this.lock) {
            pd0 worker = getWorker(str);
            if (worker == null) {
                return null;
            }
            return worker.a;
        }
    }

    /**
     * Not synchronized itself, so callers must hold lock. Foreground work is found ahead of
     * enqueued work for the same id.
     */
    public final pd0 getWorker(String id) {
        pd0 val = (pd0) this.foregroundWorks.get(id);
        if (val == null) {
            val = (pd0) this.enqueuedWorks.get(id);
        }
        return val;
    }

    public final boolean isTracked(String str) {
        synchronized (this.lock) {
            return this.getWorker(str) != null;
        }
    }

    public final void removeListener(Ot stateListener) {
        synchronized (this.lock) {
            this.newList.remove(stateListener);
        }
    }

    /**
     * Posted to the task executor, so the caller never runs the rejection itself.
     */
    public final void reportRejected(Dc0 workGenerationalId) {
        lZ c = (lZ) this.taskExecutor;
        Uz executor = (Uz) c.Z;
        executor.execute(new JJ(this, 10, workGenerationalId));
    }

    /**
     * Removes the worker for the id. Once no foreground work is left, stops the
     * foreground service and releases the wake lock.
     */
    public final pd0 removeWork(String str) {
        // Map removal here is unlocked. stop() calls this while holding lock. The id's token set
        // is dropped whichever map held the worker.
        pd0 pd = (pd0) this.foregroundWorks.remove(str);
        boolean wasForeground = pd != null;
        if (!wasForeground) {
            pd = (pd0) this.enqueuedWorks.remove(str);
        }
        this.workSpecIds.remove(str);
        if (wasForeground) {
            synchronized (this.lock) {
                // The service is stopped only when the removed work was foreground and none is
                // left.
                if (this.foregroundWorks.isEmpty()) {
                    Context context = this.context;
                    int h0 = t40.h0;
                    Intent intent = new Intent(context, SystemForegroundService.class);
                    intent.setAction("ACTION_STOP_FOREGROUND");
                    try {
                        // startService can throw when the app may not start services. The failure
                        // is logged and the wake lock is still released.
                        this.context.startService(intent);
                    } catch (Throwable th) {
                        s40.a().getClass();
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

    public final boolean start(t20 t, Gc1 errorThrowable) {
        Dc0 key = t.a;
        String workSpecId = key.a;
        ArrayList workSpecIds = new ArrayList();
        WorkDatabase database = this.workDatabase;
        // The spec is looked up before taking the lock. workSpecIds is handed to the lookup and
        // later to k5. A null spec means the work is rejected.
        Tc0 tc = (Tc0) database.n(new Cn(this, workSpecIds, workSpecId, 1));
        if (tc == null) {
            s40 s = s40.a();
            key.toString();
            s.getClass();
            reportRejected(key);
            return false;
        }
        synchronized (this.lock) {
            // An id already running starts no second worker. A token of the same generation joins
            // the id's set, so stop() can later match it. Any other generation is rejected.
            if (isTracked(workSpecId)) {
                Set set = (Set) this.workSpecIds.get(workSpecId);
                t20 t2 = (t20) set.iterator().next();
                if (t2.a.b == key.b) {
                    set.add(t);
                    s40 s = s40.a();
                    key.toString();
                    s.getClass();
                } else {
                    reportRejected(key);
                }
                return false;
            }
            // The spec's generation must equal the key's, or the request is rejected.
            if (tc.t != key.b) {
                reportRejected(key);
                return false;
            }
            k5 k = new k5(
                    this.context, this.controller, this.taskExecutor, this, this.workDatabase, tc, workSpecIds);
            if (errorThrowable != null) {
                k.h = errorThrowable;
            }
            pd0 pd2 = new pd0(k);
            ck ck1 = (ck) ((lZ) pd2.e).X;
            JC jc = Wi1.a();
            ck1.getClass();
            Pb pbVar = rj1.a(cd1.c(ck1, jc), new ld0(pd2, null));
            RF rfVar = new RF(this, pbVar, pd2, 7);
            Uz executor = (Uz) ((lZ) this.taskExecutor).Z;
            // rfVar runs on the task executor when pbVar completes.
            pbVar.q.a(rfVar, executor);
            // A new worker always starts as enqueued, and its token set begins with just this
            // token.
            this.enqueuedWorks.put(workSpecId, pd2);
            HashSet tags = new HashSet();
            tags.add(t);
            this.workSpecIds.put(workSpecId, tags);
        }
        s40 s = s40.a();
        key.toString();
        s.getClass();
        return true;
    }

    public final void stop(t20 t, int i) {
        pd0 pd;
        String workSpecId = t.a.a;
        synchronized (this.lock) {
            // Foreground work is never stopped through this path.
            if (this.foregroundWorks.get(workSpecId) != null) {
                s40.a().getClass();
                return;
            }
            Set set = (Set) this.workSpecIds.get(workSpecId);
            if (set == null) return;
            boolean val = set.contains(t);
            // Only a token recorded by start() for this id can stop it.
            if (!val) return;
            pd = removeWork(workSpecId);
        }
        // Called after the lock is released.
        stopWorkWithReason(pd, i);
    }
}
