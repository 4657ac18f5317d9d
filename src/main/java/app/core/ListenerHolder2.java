/*
 * Replaces the listener under the object's monitor, waiting while blocking is set. If started is
 * already true, the new listener's onEvent fires after the lock is released. Setting the same
 * listener again does nothing.
 */
package app.core;

public final class ListenerHolder2 {
    public boolean started;
    public Callback6 listener;
    public boolean blocking;

    public final void setListener(Callback6 callback6) {
        synchronized (this) {
            while (this.blocking) {
                try {
                    wait();
                } catch (InterruptedException e) {
                }
            }
            if (this.listener == callback6) {
                return;
            }
            this.listener = callback6;
            if (!this.started) {
                return;
            }
        }
        callback6.onEvent();
    }
}
