// Stand-in for a Compose restart lambda of PopupComposables.PopupContent (recomposes it with the same arguments).
package app.core;

/** Recomposes PopupContent with the captured arguments. */
public final class PopupRestartLambda implements Combiner {
    public final AlignmentOffsetPositionProvider positionProvider;
    public final boolean focusable;
    public final Callback2 onDismiss;
    public final ComposableContent content;
    public final int changed;
    public final int kind;

    public PopupRestartLambda(AlignmentOffsetPositionProvider positionProvider, boolean focusable, Callback2 onDismiss,
                              ComposableContent content, int changed, int kind) {
        this.positionProvider = positionProvider;
        this.focusable = focusable;
        this.onDismiss = onDismiss;
        this.content = content;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        PopupComposables.PopupContent(positionProvider, focusable, onDismiss, content, (Composer) composer, changed | 1);
        return SurfaceResult.INSTANCE;
    }
}
