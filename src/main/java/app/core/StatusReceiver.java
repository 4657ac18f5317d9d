package app.core;

/** Receives the status value carried by a status event. */
public interface StatusReceiver {

    void receive(Object status);
}
