// Stand-in for a renamed class of Play Billing whose static field the response status reads so that the class is
// initialised first.
package app.core;

public final class InvalidImage {
    /** The code this class holds; not a compile-time constant, so reading it initialises the class. */
    public static int code = 0;

    private InvalidImage() {
    }
}
