// Stand-in for a renamed class of Compose UI: ComposedModifier (a modifier built in composition by a factory).
package app.core;

/** A modifier element whose real modifier the factory makes during composition. */
public final class ModifierLambda implements UiModifier {
    public final LambdaBase factory;

    public ModifierLambda(LambdaBase factory) {
        this.factory = factory;
    }

    @Override
    public boolean isPlain() {
        return false;
    }
}
