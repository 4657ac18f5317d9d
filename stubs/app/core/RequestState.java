// Stand-in for a renamed class of the ads SDK (play-services-ads): the state of one ad request (its config, sender, listener, session, event store and cancel handle).
package app.core;

/** State of one request: what to send, where to, and whether it was cancelled. */
public class RequestState {
    public RequestConfig request;
    public Sender sender;
    public AdRequestHolder listener;
    public Session session = new Session();
    public NodeRef store;
    public Handle handle = new Handle();

    /** Session the request belongs to. */
    public static final class Session {
        public String sessionId;
    }

    /** Cancel flag of the request. */
    public static final class Handle {
        public volatile boolean cancelled;

        public void cancel() {
            this.cancelled = true;
        }
    }
}
