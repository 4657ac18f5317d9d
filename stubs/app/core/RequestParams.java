// Stand-in for a renamed class of Play services: the parameters of a queued remote request (request, priority, callback).
package app.core;

/** The request, its priority and the callback its result goes to; typed by the callers that read them. */
public class RequestParams {
    public Object request;
    public Object priority;
    public Object callback;
}
