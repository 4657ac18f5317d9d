/*
 * A four-argument function that turns a receiver modifier and a Composer into a
 * ComposeModifierWrapper around a holder object, with variant choosing which holder type is used.
 * A new holder is created only when the composer returns ComposerEmpty.Empty, and it is then
 * passed to composer.T. On every call the captured content, state and callback are copied into
 * whichever holder was obtained, so a reused holder always carries the latest captures.
 */
package app.core;

public final class ComposableLambda extends AbstractFunction implements ComposeLambdaBase {
    /**
     * Set to 1 by the Simulcast constructor and to 0 by the other one; invoke treats any value
     * other than 0 as the Simulcast form.
     */
    public final int variant;
    /**
     * Holds a Simulcast for variant 1 and a Callback3 for variant 0, while callback holds a
     * SourceCallback or a SourceB1; invoke casts each back according to variant, so the pairs must
     * stay matched.
     */
    public final Object content;
    public final SourceB0 state;
    public final SourceB2 callback;

    public ComposableLambda(Simulcast simulcast, SourceCallback sourceCallback, SourceB0 sourceB0) {
        super(4);
        this.variant = 1;
        this.content = simulcast;
        this.callback = sourceCallback;
        this.state = sourceB0;
    }

    public ComposableLambda(SourceCallback sourceCallback, SourceB0 sourceB0, SourceB1 sourceB1) {
        super(4);
        this.variant = 0;
        // Because of this cast, a SourceCallback that is not also a Callback3 fails here with
        // ClassCastException rather than later in invoke.
        this.content = (Callback3) sourceCallback;
        this.state = sourceB0;
        this.callback = sourceB1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int variant = this.variant;
        UiModifier drawScope = (UiModifier) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        ((Number) obj4).intValue();
        switch (variant) {
            case 0:
                Intrinsics.checkNotNullParameter(drawScope, "<this>");
                composer.N(0xb9c3dd42 ^ intValue);
                Object density = composer.j(LocalDensity.e);
                // This size is used only to construct a new ComposeStateHolder; an existing holder
                // is not given a new size here.
                float size = ((ValueMapper) density).map(ColorPalette.baseSize);
                composer.O(1174692162, "C(remember)");
                Object remembered = composer.t();
                if (remembered == ComposerEmpty.Empty) {
                    remembered = new ComposeStateHolder(size);
                    composer.T(remembered);
                }
                composer.m(false);
                ComposeStateHolder holder = (ComposeStateHolder) remembered;
                holder.getClass();
                holder.content = (Callback3) this.content;
                SourceB0 currentState = holder.state = this.state;
                // The memoizer is rebuilt on every call from the current state and callback, so it
                // always reflects the latest captures.
                holder.memoizer = new ComposeMemoizer(currentState, 4, (SourceB1) this.callback);
                ComposeModifierWrapper modifier = new ComposeModifierWrapper(holder);
                composer.m(false);
                return modifier;
            default:
                Intrinsics.checkNotNullParameter(drawScope, "<this>");
                composer.N(0xbc199e37 ^ intValue);
                composer.O(1138631315, "C(remember)");
                Object rememberedState = composer.t();
                if (rememberedState == ComposerEmpty.Empty) {
                    rememberedState = new ComposeRememberedState();
                    composer.T(rememberedState);
                }
                composer.m(false);
                ComposeRememberedState rememberedHolder = (ComposeRememberedState) rememberedState;
                rememberedHolder.getClass();
                rememberedHolder.content = (Simulcast) this.content;
                rememberedHolder.callback = (SourceCallback) this.callback;
                rememberedHolder.state = this.state;
                ComposeModifierWrapper rememberedModifier = new ComposeModifierWrapper(rememberedHolder);
                composer.m(false);
                return rememberedModifier;
        }
    }
}
