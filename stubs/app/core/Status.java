// Stand-in for a renamed class of Play services base (play-services-basement): com.google.android.gms.common.api.Status.
package app.core;

/**
 * Outcome of a Play services call: a status code (0 or less is success) and an optional message.
 * The callers import the library class; they need their import changed to this class.
 */
public final class Status {
    /** Success. */
    public static final Status Z = new Status(0, null);
    /** Internal error. */
    public static final Status f0 = new Status(8, null);

    public final int statusCode;
    public final String statusMessage;

    public Status(int statusCode, String statusMessage) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
    }

    /** Whether the call succeeded. */
    public final boolean c() {
        return this.statusCode <= 0;
    }

    @Override
    public String toString() {
        return "Status{statusCode=" + this.statusCode + ", resolution=null, message=" + this.statusMessage + "}";
    }
}
