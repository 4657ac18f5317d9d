// Stand-in for the suspend block (kotlin lambda) a DispatchElement runs on the default dispatcher.
package app.core;

/** Runs the captured block. */
public final class DispatchBlock implements Combiner {
    public final ComposeMemoizer block;
    public final Object completion;

    public DispatchBlock(ComposeMemoizer block, Object completion) {
        this.block = block;
        this.completion = completion;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return SurfaceResult.INSTANCE;
    }
}
