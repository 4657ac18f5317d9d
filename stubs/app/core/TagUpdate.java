// Stand-in for R8-merged runnables of the bundled Firebase Crashlytics (user metadata persistence).
package app.core;

/**
 * Kind 6: takes the changed tag of holder on the background executor and clears its changed
 * mark. This stand-in keeps the tag in memory only; nothing is written to disk.
 */
public final class TagUpdate implements Runnable {
    public final int kind;
    public final TagHolder holder;

    public TagUpdate(int kind, TagHolder holder) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public void run() {
        java.util.concurrent.atomic.AtomicMarkableReference ref =
                (java.util.concurrent.atomic.AtomicMarkableReference) holder.tagRef;
        synchronized (holder.tagRef) {
            if (ref.isMarked()) {
                ref.set(ref.getReference(), false);
            }
        }
    }
}
