// Stand-in for a renamed class of protobuf-javalite (UnsafeUtil): a constant read before the UTF-8 processor is chosen.
package app.core;

/** A constant of the unsafe-access helper; the caller reads it without using the value. */
public final class UnsafeAccessFlags {

    public static final int LEVEL = 0;

    private UnsafeAccessFlags() {
    }
}
