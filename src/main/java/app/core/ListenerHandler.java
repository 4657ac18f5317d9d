package app.core;

/** Handles the one event delivered for a registered request id. */
public interface ListenerHandler {

    void handle(ListenerEvent event);
}
