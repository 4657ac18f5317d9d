/*
 * Limits how many tasks run at once on an underlying dispatcher. Tasks go into a queue, and a new
 * worker is handed to the delegate only while the running-worker count is below maxWorkers. Each
 * worker draws tasks through pollNextTask, which gives its slot back when the queue is empty.
 * Delayed resumes go to the delegate when it supports them, and otherwise to a no-op scheduler.
 */
package app.core;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class BoundedWorkerExecutor extends BaseExecutor implements DelayedScheduler {
  
  /**
   * Every change to runningWorkers in this class happens under the lock, so the check and
   * increment in tryAcquireWorker act as one step.
   */
  public static final AtomicIntegerFieldUpdater RUNNING_WORKERS_UPDATER = AtomicIntegerFieldUpdater.newUpdater(BoundedWorkerExecutor.class, "runningWorkers");
  
  private volatile int runningWorkers;
  
  public final TaskDispatcher delegate;
  
  public final int maxWorkers;
  
  public final DelayedScheduler delayedScheduler;
  
  public final TaskQueue taskQueue;
  
  public final Object lock;
  
  public BoundedWorkerExecutor(TaskDispatcher paramDispatcher, int paramInt) {
    this.delegate = paramDispatcher;
    this.maxWorkers = paramInt;
    DelayedScheduler scheduler;
    if ((Object)paramDispatcher instanceof DelayedScheduler) {
      scheduler = (DelayedScheduler)(Object)paramDispatcher;
    } else {
      scheduler = null;
    } 
    this.delayedScheduler = scheduler == null ? NoopScheduler.INSTANCE : scheduler;
    this.taskQueue = new TaskQueue();
    this.lock = new Object();
  }
  
  /**
   * Checks and increments the count together under the lock, so two callers cannot both take the
   * last slot. With maxWorkers 2 and 2 workers running, it returns false.
   */
  public final boolean tryAcquireWorker() {
    synchronized (this.lock) {
      AtomicIntegerFieldUpdater atomicIntegerFieldUpdater = RUNNING_WORKERS_UPDATER;
      if (atomicIntegerFieldUpdater.get(this) < this.maxWorkers) {
        atomicIntegerFieldUpdater.incrementAndGet(this);
        return true;
      } 
    } 
    return false;
  }
  
  @Override
  public final void scheduleResumeAfterDelay(long paramLong, ResumeTask paramResumeTask) {
    this.delayedScheduler.scheduleResumeAfterDelay(paramLong, paramResumeTask);
  }
  
  @Override
  public final void dispatch(ScopeContext paramScopeContext, Runnable paramRunnable) {
    this.taskQueue.add(paramRunnable);
    // The unlocked read is only a quick filter, and tryAcquireWorker makes the real decision. The
    // task handed to the new worker is whatever the queue yields, which is not necessarily the one
    // just added.
    if (RUNNING_WORKERS_UPDATER.get(this) < this.maxWorkers && tryAcquireWorker()) {
      Runnable runnable = pollNextTask();
      if (runnable != null) {
        WorkerRunnable worker = new WorkerRunnable(6, this, runnable, false);
        this.delegate.dispatch(this, worker);
      } 
    } 
  }
  
  @Override
  public final void dispatchYield(ScopeContext paramScopeContext, Runnable paramRunnable) {
    this.taskQueue.add(paramRunnable);
    if (RUNNING_WORKERS_UPDATER.get(this) < this.maxWorkers && tryAcquireWorker()) {
      Runnable runnable = pollNextTask();
      if (runnable != null) {
        WorkerRunnable worker = new WorkerRunnable(6, this, runnable, false);
        this.delegate.dispatchYield(this, worker);
      } 
    } 
  }
  
  /**
   * Returns the next task. When the queue is empty, it releases the caller's slot and returns
   * null. If a task arrived between the failed poll and the release, the slot is taken back and
   * polling repeats.
   */
  public final Runnable pollNextTask() {
    while (true) {
      Runnable runnable = (Runnable)this.taskQueue.poll();
      if (runnable != null)
        return runnable; 
      synchronized (this.lock) {
        AtomicIntegerFieldUpdater atomicIntegerFieldUpdater = RUNNING_WORKERS_UPDATER;
        atomicIntegerFieldUpdater.decrementAndGet(this);
        if (this.taskQueue.size() == 0)
          return null; 
        atomicIntegerFieldUpdater.incrementAndGet(this);
      } 
    } 
  }
}
