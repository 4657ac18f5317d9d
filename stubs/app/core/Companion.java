// Stand-in for a renamed class of Compose UI: Modifier.Companion (the empty modifier as a fold seed).
package app.core;

/** The empty modifier, used as the start value when materializing a modifier chain. */
public final class Companion implements UiModifier {
    public static final Companion INSTANCE = new Companion();

    /** Only INSTANCE and UiModifier.EMPTY. */
    Companion() {
    }

    @Override
    public Object collectValue(Object initial, Combiner operation) {
        return initial;
    }

    @Override
    public Object collectLatestValue(Object initial, Combiner operation) {
        return initial;
    }

    @Override
    public boolean hasValue() {
        return false;
    }

    @Override
    public UiModifier then(UiModifier other) {
        return other;
    }

    @Override
    public String toString() {
        return "Modifier";
    }
}
