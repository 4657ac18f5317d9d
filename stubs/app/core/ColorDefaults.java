// Stand-in for a renamed class of Compose UI graphics (the Color companion): a constant read while the selection handle colours are set up.
package app.core;

/** Color constants. */
public final class ColorDefaults {

    /** A constant of Compose's Color companion; the caller reads it without using the value. */
    public static final int bits = 0;

    private ColorDefaults() {
    }
}
