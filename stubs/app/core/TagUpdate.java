// Stand-in for R8-merged runnables of the bundled Firebase Crashlytics (user metadata persistence).
package app.core;

/** Kind 6: writes the changed tag of holder to disk on the background executor. */
public final class TagUpdate implements Runnable {
    public final int kind;
    public final TagHolder holder;

    public TagUpdate(int kind, TagHolder holder) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.persist();
    }
}
