// Stand-in for an R8 outline of a bundled library: a call that was left without effect.
package app.core;

/** Does nothing; kept where the optimizer left the call. */
public final class ZeroCheck {

    private ZeroCheck() {
    }

    public static void ignore() {
    }
}
