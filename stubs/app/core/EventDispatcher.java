// Stand-in for a renamed interface (Jakarta Mail MailEvent and other event copies): an event that delivers itself to one listener.
package app.core;

public interface EventDispatcher {
    /** Delivers this event to the listener. */
    void dispatch(Object listener);
}
