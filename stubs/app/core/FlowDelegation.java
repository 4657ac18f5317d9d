// Stand-in for R8-merged default-method bodies of Compose UI (Modifier.Element): elements that do not wrap.
package app.core;

/** The default wrapping of a modifier element: it hands the wrapped object back unchanged. */
public final class FlowDelegation {

    private FlowDelegation() {
    }

    /** An element that does not wrap layouts returns the layout unchanged. */
    public static WrapperLayout wrap(UiModifier element, WrapperLayout layout) {
        return layout;
    }

    /** An element that does not wrap draw scopes returns the scope unchanged. */
    public static <T> T a(UiModifier element, T scope) {
        return scope;
    }
}
