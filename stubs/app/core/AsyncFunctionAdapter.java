// Stand-in for an R8-merged lambda of the bundled CameraX / androidx.concurrent (an AsyncFunction that
// continues a future chain with the future its wrapped function returns).
package app.core;

public final class AsyncFunctionAdapter implements AsyncMapper {
    public final int kind;
    public final TaggedFunction function;

    public AsyncFunctionAdapter(int kind, TaggedFunction function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public SyncResult apply(Object input) {
        return (SyncResult) this.function.apply(input);
    }
}
