package app.core;

/** Receives an on/off state, for example from a toggle callback. */
public interface StateReceiver {

    default void setState(boolean enabled) {
    }
}
