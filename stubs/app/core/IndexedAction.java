// Stand-in for an R8-merged lambda class (used by Tink registrations and listener dispatchers): kind selects the lambda.
package app.core;

/** A lambda selected by kind, with an optional captured target. */
public final class IndexedAction implements BaseSetPresenter.Action<Object> {
    public final int kind;
    public final Object target;

    public IndexedAction(int kind) {
        this(kind, null);
    }

    public IndexedAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** Kind 1 (run on a cleared listener reference): tells a start listener that the ad stopped. */
    @Override
    public void apply(Object listener) {
        if (this.kind == 1 && listener instanceof StartCallbacks) {
            ((StartCallbacks) listener).onStopped();
        }
    }
}
