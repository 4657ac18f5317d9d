package app.core;

/**
 * Gets the answer to a request sent to the signaling server; {@code event.payload} is the
 * answer's JSON object (null when the answer carried none).
 */
public interface SignalListener {
    void onMessage(MotionSensorStatus event);
}
