// Stand-in for a Compose restart lambda of PopupComposables.PopupWithOffset (recomposes it with the same arguments).
package app.core;

/** Recomposes PopupWithOffset with the captured arguments. */
public final class OffsetPopupRestartLambda implements Combiner {
    public final DirectionalAlignment alignment;
    public final long offset;
    public final boolean clippingEnabled;
    public final Callback2 onDismiss;
    public final ComposableContent content;
    public final int changed;

    public OffsetPopupRestartLambda(DirectionalAlignment alignment, long offset, boolean clippingEnabled, Callback2 onDismiss,
                                    ComposableContent content, int changed) {
        this.alignment = alignment;
        this.offset = offset;
        this.clippingEnabled = clippingEnabled;
        this.onDismiss = onDismiss;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        PopupComposables.PopupWithOffset(alignment, offset, clippingEnabled, onDismiss, content, (Composer) composer, changed | 1);
        return SurfaceResult.INSTANCE;
    }
}
