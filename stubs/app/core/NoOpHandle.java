// Stand-in for a renamed object of kotlinx.coroutines: NonDisposableHandle.
package app.core;

/** A handle whose disposal does nothing and that never cancels a parent. */
public final class NoOpHandle implements ChildHandle {

    public static final NoOpHandle INSTANCE = new NoOpHandle();

    private NoOpHandle() {
    }

    @Override
    public void dispose() {
    }

    @Override
    public boolean childCancelled(Throwable cause) {
        return false;
    }

    @Override
    public String toString() {
        return "NonDisposableHandle";
    }
}
