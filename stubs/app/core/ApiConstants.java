// Stand-in for a renamed class of the Play Billing library (billing): a constant read while writing a binder call.
package app.core;

/** A billing constant; the caller reads it without using the value. */
public final class ApiConstants {

    public static final int MARKER = 0;

    private ApiConstants() {
    }
}
