// Stand-in for a renamed holder of shared static instances that R8 merged into one class.
package app.core;

/**
 * Shared instances; DEFAULT is the clock taken when none is given. baseSize is the Dp constant
 * ComposableLambda converts to pixels; its value was lost with the class that held it (0 dp here).
 */
public final class ColorPalette {
    public static final Clock DEFAULT = new Clock();
    public static final float baseSize = 0f;

    private ColorPalette() {
    }
}
