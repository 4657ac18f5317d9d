// Stand-in for a renamed class of Play services base (play-services-base): the message that carries a queued API call to the manager.
package app.core;

/** A queued call, the counter value it was queued at and the client it belongs to. */
public final class ApiCallMessage {
    public final ApiCallWrapper wrapper;
    public final int counter;
    public final Object client;

    public ApiCallMessage(ApiCallWrapper wrapper, int counter, Object client) {
        this.wrapper = wrapper;
        this.counter = counter;
        this.client = client;
    }
}
