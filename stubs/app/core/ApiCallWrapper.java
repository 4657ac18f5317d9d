// Stand-in for a renamed class of Play services base (play-services-base): the wrapper a queued API call travels in.
package app.core;

/** Holds one API call on its way to the manager's handler. */
public final class ApiCallWrapper {
    public final ApiCall call;

    public ApiCallWrapper(ApiCall call) {
        this.call = call;
    }
}
