/*
 * Future whose kind decides cancellation: a TabSession owner (kind 0) is closed and the inner
 * future is cancelled instead of this one, while other owners use the base cancel. complete()
 * resolves the future with the owner itself.
 */
package app.core;

public final class FutureWrapper extends FutureHolder {
    public final int kind;
    public final Object owner;

    public FutureWrapper(Object owner) {
        super();
        this.kind = 1;
        this.owner = owner;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        switch (kind) {
            case 0:
                TabSession.closeSession((TabSession) owner);
                return inner.cancel(mayInterruptIfRunning);
            default:
                return super.cancel(mayInterruptIfRunning);
        }
    }

    public void complete() {
        setResult(this.owner);
    }

    public FutureWrapper(TabSession tabSession) {
        super();
        this.kind = 0;
        this.owner = tabSession;
    }
}
