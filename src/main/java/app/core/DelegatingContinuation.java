package app.core;

public final class DelegatingContinuation
implements Jj,
ik {
    public final Jj delegate;
    public final ak context;

    public DelegatingContinuation(Jj delegate, ak context) {
        this.delegate = delegate;
        this.context = context;
    }

    @Override
    public final ik d() {
        Jj delegate = this.delegate;
        ik frame = delegate instanceof ik ? (ik)delegate : null;
        return frame;
    }

    @Override
    public final ak getContext() {
        return this.context;
    }

    @Override
    public final void h(Object object) {
        this.delegate.h(object);
    }
}
