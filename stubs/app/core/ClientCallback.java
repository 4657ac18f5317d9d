// Stand-in for a renamed interface of Play services base: the callback a client reports its connection result to.
package app.core;

/** Told the result of connecting a client. */
public interface ClientCallback {
    void onResult(EventPayload result);
}
