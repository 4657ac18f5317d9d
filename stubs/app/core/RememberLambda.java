// Stand-in for a renamed class of Compose UI: the fold lambda of Composer.materialize (turns composed modifiers into real ones).
package app.core;

/**
 * Folds a modifier chain into a new one: a composed element (ModifierLambda) is replaced by the
 * modifier its factory makes with the composer (itself materialized); other elements are kept.
 */
public final class RememberLambda implements Combiner {
    public final int kind;
    public final Composer composer;

    public RememberLambda(int kind, Composer composer) {
        this.kind = kind;
        this.composer = composer;
    }

    @Override
    public Object invoke(Object accumulated, Object element) {
        UiModifier acc = (UiModifier) accumulated;
        UiModifier next = (UiModifier) element;
        if (element instanceof ModifierLambda) {
            Object made = ((ModifierLambda) element).factory.invoke(UiModifier.EMPTY, composer, 0, 0);
            UiModifier madeModifier = made instanceof UiModifier ? (UiModifier) made : UiModifier.EMPTY;
            next = (UiModifier) madeModifier.fold(UiModifier.EMPTY, new RememberLambda(kind, composer));
        }
        return acc.then(next);
    }
}
