/*
 * Bridges a frame source to the Choreographer. schedule posts this object as a frame callback, and
 * doFrame marks that a frame came and passes this object to the source's onFrame. cancel removes a
 * still-pending callback, but once a frame has arrived it runs the fallback instead.
 */
package app.core;

import android.view.Choreographer;

public final class FrameDriver implements FrameControl, FrameListener, Choreographer.FrameCallback {

    public final AbstractFunction source;
    public final EmbeddingContext embeddingContext;
    public final AbstractFunction fallback;
    /**
     * Set by doFrame. Nothing in this class clears it, so after the first frame every call to
     * cancel takes the fallback branch.
     */
    public boolean frameArrived;

    public FrameDriver(ComposeSource frameSource) {
        EmbeddingSupport.instance.getClass();
        EmbeddingContext a = EmbeddingContexts.current().delegates;
        Intrinsics.f(a, "embeddingContext");
        this.source = (AbstractFunction) frameSource;
        this.embeddingContext = a;
        this.fallback = DefaultFunctions.fallback;
    }

    @Override
    public final void cancel() {
        if (this.frameArrived) {
            ((Callback2) this.fallback).run();
        } else {
            ((AndroidEmbeddingContext) this.embeddingContext).getClass();
            Choreographer.getInstance().removeFrameCallback(this);
        }
    }

    @Override
    public final void schedule() {
        ((AndroidEmbeddingContext) this.embeddingContext).getClass();
        Choreographer.getInstance().postFrameCallback(this);
    }

    @Override
    public final void doFrame(long j) {
        this.frameArrived = true;
        ((ComposeSource) this.source).onFrame(this);
    }
}
