package app.core;

import android.os.Looper;

/** Holds a dispatcher and a looper; {@link #wake} wakes the threads waiting on this object. */
public final class LooperMonitor {

  public final EventDispatcher dispatcher;
  public final Looper looper;

  public Object pendingValue;
  public boolean ready;
  public int count;

  public LooperMonitor(MonitorConfig config, EventDispatcher dispatcher, Looper looper) {
    this.dispatcher = dispatcher;
    this.looper = looper;
  }

  /**
   * Synchronized because notifyAll needs this object's monitor, otherwise it throws
   * IllegalMonitorStateException.
   */
  public final synchronized void wake(boolean startOfTransaction) {
    notifyAll();
  }
}
