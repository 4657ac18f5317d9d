// Stand-in for a renamed holder of shared static instances that R8 merged into one class.
package app.core;

/** Shared instances; DEFAULT is the clock taken when none is given. */
public final class ColorPalette {
    public static final Clock DEFAULT = new Clock();

    private ColorPalette() {
    }
}
