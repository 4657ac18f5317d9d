// Stand-in for a renamed composable of the bundled Compose UI (a Box-like Layout call): the Compose UI node tree is not rebuilt here.
package app.core;

/** Lays content out inside a modifier with an alignment. */
public final class SurfaceLayout {

    private SurfaceLayout() {
    }

    /**
     * Opens and closes the restart group of the layout call, so the caller's group structure
     * stays balanced; no layout node is emitted by this stand-in.
     */
    public static void layout(ContentAlignment alignment, UiModifier modifier, ContentBlock content,
                              Composer composer, int key, int changed, int defaults) {
        composer.startRestartGroup(key);
        composer.endRestartGroup();
    }
}
