// Stand-in for a renamed class of Play services whose static field the callers read so that the class is
// initialised before a parcel is written.
package app.core;

public final class ParcelSupport {
    /** Not a compile-time constant, so reading it initialises the class. */
    public static int flag = 0;

    private ParcelSupport() {
    }
}
