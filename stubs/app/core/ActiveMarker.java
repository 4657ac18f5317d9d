// Stand-in for a renamed singleton of kotlinx-coroutines (CancellableContinuationImpl's Active state): the state of
// a continuation that waits to be resumed.
package app.core;

public final class ActiveMarker {
    public static final ActiveMarker INSTANCE = new ActiveMarker();

    private ActiveMarker() {
    }

    @Override
    public String toString() {
        return "Active";
    }
}
