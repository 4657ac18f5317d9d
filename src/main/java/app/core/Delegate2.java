/*
 * Modifier element that hands its folds, its match check and its wrapping to helpers in
 * CollectionExtensionsKt and FlowDelegation, passing itself along.
 */
package app.core;

public final class Delegate2 implements ComposableFunction {
    public Evaluator evaluator;
    /** The wrapper the modifier chain made for this modifier. */
    public Evaluator node;

    @Override
    public final Object applyLeft(final Object o, final Combiner combiner) {
        return CollectionExtensionsKt.foldLeft(this, o, combiner);
    }

    @Override
    public final Object applyRight(final Object o, final Combiner combiner) {
        return CollectionExtensionsKt.foldRight(this, o, combiner);
    }

    @Override
    public final boolean isEnabled() {
        // Enabled exactly when anyMatches finds SwitchFunction.ACTION_9 satisfied for this
        // element.
        return CollectionExtensionsKt.anyMatches(this, SwitchFunction.ACTION_9);
    }

    @Override
    public final UiModifier wrap(final UiModifier drawScope) {
        return FlowDelegation.a(this, drawScope);
    }
}
