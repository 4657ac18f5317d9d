package app.core;

/** Receives the answer to a Drive request that has no listing: a {@link StatusEvent}. */
public interface StatusReceiver {

    void receive(Object event);
}
