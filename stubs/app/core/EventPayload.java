// Stand-in for a renamed class of Play services base (play-services-basement): ConnectionResult.
package app.core;

/** Outcome of connecting to a Play services API; status 0 means success. */
public class EventPayload {
    public static final int SUCCESS = 0;

    public final int statusCode;

    public EventPayload(int statusCode) {
        this.statusCode = statusCode;
    }

    public final boolean isSuccess() {
        return this.statusCode == SUCCESS;
    }

    @Override
    public String toString() {
        return "ConnectionResult{statusCode=" + this.statusCode + "}";
    }
}
