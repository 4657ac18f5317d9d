// Stand-in for a renamed lambda of the bundled CameraX (preview view): completes a future when a provided surface is done.
package app.core;

/**
 * Receives the result of a provided surface. Kind 3 completes the given FutureCompleter with
 * null; any other kind hands the result to a SurfaceConsumer target.
 */
public final class SurfaceCompleter implements SurfaceConsumer {
    public final int kind;
    public final Object target;

    public SurfaceCompleter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 3:
                ((FutureCompleter) target).complete(null);
                return;
            default:
                ((SurfaceConsumer) target).accept(value);
        }
    }
}
