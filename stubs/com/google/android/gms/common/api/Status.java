// Stand-in for the Play services class com.google.android.gms.common.api.Status.
package com.google.android.gms.common.api;

/** The outcome of a Play services call: a status code (0 is success) and an optional message. */
public final class Status {
    /** RESULT_SUCCESS (code 0). */
    public static final Status Z = new Status(0, null);
    /** RESULT_CANCELED (code 16). */
    public static final Status f0 = new Status(16, null);

    public final int statusCode;
    public final String statusMessage;

    public Status(int statusCode, String statusMessage) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
    }

    /** isSuccess: codes of 0 and below are successes. */
    public boolean c() {
        return statusCode <= 0;
    }

    @Override
    public String toString() {
        return "Status{statusCode=" + statusCode + ", message=" + statusMessage + "}";
    }
}
