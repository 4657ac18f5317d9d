// Stand-in for a renamed static helper of Compose foundation (text selection): the modifier that draws a selection handle.
package app.core;

/** Selection handle modifiers. */
public final class HandleModifiers {

    private HandleModifiers() {
    }

    /**
     * The modifier with the handle drawing added. This copy has no draw-modifier nodes, so the
     * modifier is handed back unchanged and the handle is drawn by its layout.
     */
    public static <T> T drawHandle(T modifier, HandleState handleState) {
        return modifier;
    }
}
