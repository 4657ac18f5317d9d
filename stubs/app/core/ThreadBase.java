// Stand-in for an unattributed holder base: something that names a thread.
package app.core;

/** Gives access to a thread. */
public abstract class ThreadBase {
    public abstract Thread getThread();
}
